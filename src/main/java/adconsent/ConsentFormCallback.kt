package adconsent

import app.data.ObserverHandle
import app.support.CommonUtils
import app.ui.base.BaseActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Called when the consent form closes: the consent flow ends with 202 when ads may now be
 * requested, else with the form's error code (or -204 when the user closed it without consent).
 * [mode] is the call site's tag (0 = form shown from the splash flow).
 */
class ConsentFormCallback(
    private val host: ConsentHost,
    private val activity: BaseActivity<*, *>,
    private val holder: ObserverHandle,
    private val mode: Int
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        val code = when {
            host.consentInformation.canRequestAds() -> 202
            error != null && error.errorCode != -1 -> error.errorCode
            else -> -204
        }
        CommonUtils.reportEventAndSetStatus(code, holder)
    }
}
