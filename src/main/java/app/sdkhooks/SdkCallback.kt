package app.sdkhooks

import android.util.Log

/** The mediation SDK's global callback (kind 29): its init result, logged. */
class SdkCallback(@JvmField val kind: Int) {
    fun onInitFinished(success: Boolean) {
        Log.d("AdSdk", "init finished: $success")
    }
}
