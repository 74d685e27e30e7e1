package app.ads

import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's consent state (GDPR, through Google's consent SDK): the device's consent
 * information, the loaded form if any, whether consent info was ever obtained and when, whether a
 * request is running, and whether a form still has to be shown. One instance per process.
 */
class ConsentManager private constructor(@JvmField val context: Context) {

    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    @JvmField
    var consentForm: ConsentForm? = null

    @JvmField
    var hasConsentInfo = false

    @JvmField
    var isRequesting = false

    @JvmField
    var lastUpdateTime = 0L

    @JvmField
    var needsConsentForm = false

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
