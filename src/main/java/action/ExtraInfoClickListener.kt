package action

import android.content.Intent
import android.net.Uri
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity
import result.OptionClickListener
import result.OptionItem

/**
 * The options of an e-mail scan result: write an e-mail, copy the address or the subject, search
 * or share the shown texts ([toText] and [subjectText], as the screen shows them).
 */
class ExtraInfoClickListener(
    private val activity: FocusResultActivity,
    private val email: String,
    private val subject: String?,
    private val toText: String,
    private val subjectText: String
) : (OptionItem) -> Unit {

    override fun invoke(option: OptionItem) {
        val shown = if (subjectText.isEmpty()) toText else toText + "\n" + subjectText
        when (option.label) {
            R.string.result_option_email -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(email)))
                if (!subject.isNullOrEmpty()) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                OptionClickListener.start(activity, intent)
            }
            R.string.result_option_copy_to -> activity.viewModel.copyToClipboard(email)
            R.string.result_option_copy_subject -> activity.viewModel.copyToClipboard(subject.orEmpty())
            R.string.result_option_search -> activity.openMainWithQuery(email)
            else -> OptionClickListener.run(activity, option.label, shown)
        }
    }
}
