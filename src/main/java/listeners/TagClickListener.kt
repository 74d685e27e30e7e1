package listeners

import android.view.View
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import kotlin.jvm.internal.Ref

/**
 * Tap on a history word of the search page: the word (held in [word]) is searched again. [width]
 * is the word's maximum width, unused here.
 */
class TagClickListener(
    private val activity: SearchActivity,
    private val word: Ref.ObjectRef<Any?>,
    private val width: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = word.element?.toString().orEmpty()
        if (text.isEmpty()) return
        activity.lastQuery = text
        activity.submitResult(text, true)
    }
}
