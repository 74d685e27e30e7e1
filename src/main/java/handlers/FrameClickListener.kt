package handlers

import android.view.View

/**
 * Click listener of the switcher's full-screen frame: it takes the taps that fall beside the tab
 * cards, so they do not reach the page under the switcher. [kind] 0 only consumes the tap.
 */
class FrameClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) v?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
