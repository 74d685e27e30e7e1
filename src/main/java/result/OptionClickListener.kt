package result

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity
import java.net.URLEncoder

/**
 * Runs the chosen option of a scan result on its text: copy, search, share, open Wi-Fi settings,
 * dial, search with Google, or open it. [kind] tells the result types apart (1 plain text, 0
 * Wi-Fi, 2 phone, 3 other scanned text); the option decides the action.
 */
class OptionClickListener(
    private val activity: FocusResultActivity,
    private val text: String,
    private val kind: Int
) : (OptionItem) -> Unit {

    constructor(text: String, activity: FocusResultActivity) : this(activity, text, 1)

    override fun invoke(option: OptionItem) {
        run(activity, option.label, text)
    }

    companion object {
        /** The actions that every result type shares; returns false for an option it does not know. */
        @JvmStatic
        fun run(activity: FocusResultActivity, option: Int, text: String): Boolean {
            when (option) {
                R.string.result_option_copy -> activity.viewModel.copyToClipboard(text)
                R.string.result_option_search -> activity.openMainWithQuery(text)
                R.string.result_option_share -> {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                    start(activity, Intent.createChooser(send, null))
                }
                R.string.result_option_wifi -> start(activity, Intent(Settings.ACTION_WIFI_SETTINGS))
                R.string.result_option_dial_call -> start(activity, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(text))))
                R.string.result_option_search_by_google ->
                    activity.openMainWithUrl("https://www.google.com/search?q=" + URLEncoder.encode(text, "UTF-8"))
                R.string.result_option_promotion -> activity.openMainWithUrl(text)
                else -> return false
            }
            return true
        }

        @JvmStatic
        fun start(activity: FocusResultActivity, intent: Intent) {
            try {
                activity.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
