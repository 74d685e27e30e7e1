package D9

import android.content.Context
import android.content.Intent
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/**
 * A tap on a home search bar, by [kind]: the search page opens with an empty input, [kind] as its
 * source (3: the bar pinned over the scrolled feed).
 */
class SearchBarTap(private val kind: Int, private val context: Context, private val homeView: WebHomeView) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtra("KEY_URL", "")
        intent.putExtra("KEY_FROM", kind)
        context.startActivity(intent)
    }
}
