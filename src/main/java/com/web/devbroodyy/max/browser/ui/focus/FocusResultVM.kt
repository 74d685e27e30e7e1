/*
 * Holds four LiveData values for the result screen and fills them from the scan intent according
 * to the result type. populateFromIntent uses postValue, so it may run off the main thread, and
 * the activity's observers apply the values. When the text for the type is missing or empty, it
 * posts nothing and all four values stay unset. copyToClipboard writes plain text to the system
 * clipboard and shows a toast; encryptionLabel turns a numeric code into a label for the email
 * extra line.
 */
package com.web.devbroodyy.max.browser.ui.focus

import app.util2.ToastHelper
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.web.devbroodyy.max.browser.R
import app.AppContext

class FocusResultVM : ViewModel() {
    /**
     * Drawable resource id shown by the activity's icon image.
     */
    val icon = MutableLiveData<Int>()

    val content = MutableLiveData<String>()

    val detail = MutableLiveData<String>()

    val extra = MutableLiveData<String>()

    fun populateFromIntent(typeValue: Int, intent: Intent) {
        // Application context, so strings are resolved without holding an Activity.
        val context = AppContext.context()
        if (typeValue == 3) {
            val wifiText = intent.getStringExtra("sGLXIszjPH")
            if (wifiText == null || wifiText.isEmpty()) {
                // Returns before any post, leaving all four values as they were.
                return
            }
            icon.postValue(R.drawable.ic_qr_config_wifi)
            content.postValue(wifiText)
            detail.postValue("")
            extra.postValue("")
            return
        }
        if (typeValue == 0) {
            val resultText = intent.getStringExtra("wgrmYlpban")
            if (resultText == null || resultText.isEmpty()) {
                return
            }
            icon.postValue(R.drawable.ic_qr_config_text)
            // Only type 0 prefixes its content with a label. Types 3 and 4 and the fallback show
            // the raw text.
            content.postValue(context.getString(R.string.basic_info_label) + ": " + resultText)
            detail.postValue("")
            extra.postValue("")
            return
        }
        if (typeValue == 2) {
            val emailValue = intent.getStringExtra("ljchsuQIpb")
            val subjectValue = intent.getStringExtra("LOycZzMwtK")
            // Defaults to -1 when the extra is absent, which leaves the extra line empty.
            val securityValue = intent.getIntExtra("LiMagVwLAh", -1)

            if (emailValue == null || emailValue.isEmpty()) {
                return
            }

            icon.postValue(R.drawable.ic_qr_config_email)

            val toLabel = context.getString(R.string.focus_email_to_label) + ": "
            content.postValue(toLabel + emailValue)

            if (!(subjectValue.isNullOrEmpty())) {
                val subjectText =
                    context.getString(R.string.focus_email_subject_label) + ": " + subjectValue
                detail.postValue(subjectText)
            } else {
                detail.postValue("")
            }

            // Code 2 gives "<content label>: WPA". Any code outside 1 to 3 gives "", so the extra
            // line is hidden.
            if (-1 != securityValue) {
                val securityLabel = encryptionLabel(securityValue)
                if (securityLabel.isNotEmpty()) {
                    extra.postValue(context.getString(R.string.focus_email_content_label) + ": " + securityLabel)
                } else {
                    extra.postValue("")
                }
            } else {
                extra.postValue("")
            }
        } else if (typeValue == 4) {
            val phoneValue = intent.getStringExtra("sGLXIszjPH")
            if (phoneValue == null || phoneValue.isEmpty()) {
                return
            }
            icon.postValue(R.drawable.ic_qr_config_phone)
            content.postValue(phoneValue)
            detail.postValue("")
            extra.postValue("")
        } else {
            // Any type other than 0, 2, 3 and 4 ends up here, matching the activity's fallback
            // branch.
            val scannedText = intent.getStringExtra("MOrQVOtOse")
            if (scannedText == null || scannedText.isEmpty()) {
                return
            }
            icon.postValue(R.drawable.ic_qr_config_url)
            content.postValue(scannedText)
            detail.postValue("")
            extra.postValue("")
        }
    }

    fun copyToClipboard(value: String?) {
        // The safe cast yields null if the service is not a ClipboardManager; then setText is
        // skipped.
        val clipboardManager =
            AppContext.application().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setText(value)
        ToastHelper.showToast(R.string.copy_success)
    }

    /**
     * Maps Wi-Fi encryption code to a capitalized label.
     *
     * @param securityCode Numeric security type.
     * @return Human-readable encryption label.
     */
    fun encryptionLabel(securityCode: Int): String =
        when (securityCode) {
            // Any code not listed here falls to else and returns an empty string, which callers
            // treat as no label.
            1 -> "OPEN"
            2 -> "WPA"
            3 -> "WEP"
            else -> ""
        }
}
