package app.privacy

import android.content.Context
import app.ads.ConsentManager
import com.google.android.ump.ConsentInformation

/**
 * Whether this device has to give ad consent (GDPR) before ads load, as the consent SDK reports
 * it; until the consent information has been requested nothing is required.
 */
object PrivacyHelper {

    @JvmStatic
    fun init(context: Context) {
        ConsentManager.getInstance(context)
    }

    @JvmStatic
    fun isConsentRequired(context: Context): Boolean =
        ConsentManager.getInstance(context).consentInformation.consentStatus ==
            ConsentInformation.ConsentStatus.REQUIRED
}
