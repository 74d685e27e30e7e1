package referral

import android.content.Context

/** The install referrer saved on this device (written when the referrer is received). */
object ReferralStore {
    private const val PREFS = "referral"
    private const val KEY = "install_referrer"

    @JvmStatic
    fun read(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)

    @JvmStatic
    fun write(context: Context, referrer: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, referrer).apply()
    }
}
