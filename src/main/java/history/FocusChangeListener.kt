/*
 * Reacts to focus changes on three screens. On the history screen it switches the cancel and
 * delete views by whether the search field holds text, and hides the keyboard when focus is lost.
 * On drama search, gaining focus sets the view model's panel state to false. On feedback, gaining
 * focus while canChooseAccount is true opens the account chooser.
 */
package history

import android.accounts.AccountManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.web.devbroodyy.max.browser.databinding.FragmentHistoryBinding
import com.web.devbroodyy.max.browser.ui.drama.DramaSearchActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaSearchVM
import com.web.devbroodyy.max.browser.ui.mine.FeedbackActivity

/**
 * A single listener serves several targets. kind selects the cast: 0 HistoryFragment, 1
 * DramaSearchActivity, anything else FeedbackActivity. A mismatched target throws ClassCastException.
 */
class FocusChangeListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as HistoryFragment
                val binding = fragment.binding as FragmentHistoryBinding
                val inputTxt = binding.edtSearch.text.toString()
                // With focus, an empty field shows tvCancel and a non-empty one shows ivDelete,
                // never both; without focus both are hidden.
                val (tipVisible, iconVisible) = when {
                    hasFocus -> inputTxt.isEmpty() to inputTxt.isNotEmpty()
                    else -> {
                        val inputMethodManager =
                            binding.edtSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
                        false to false
                    }
                }
                binding.tvCancel.visibility = if (tipVisible) View.VISIBLE else View.GONE
                binding.ivDelete.visibility = if (iconVisible) View.VISIBLE else View.GONE
            }
            1 -> {
                val fragment = target as DramaSearchActivity
                if (hasFocus) {
                    (fragment.viewModel() as DramaSearchVM).panelState().update(false)
                }
            }
            else -> {
                val fragment = target as FeedbackActivity
                // canChooseAccount.value is asserted non-null, so it must hold a value before
                // focus changes. The chooser is limited to "com.google" accounts, and its result
                // returns to the activity under request code 998.
                if (fragment.canChooseAccount.value!! && hasFocus) {
                    val intent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null)
                    fragment.startActivityForResult(intent, 998)
                }
            }
        }
    }

}
