package scroll

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.settings.TabManager

/** Pull-to-refresh of the web tab starts only when the page is scrolled to its top. */
class ScrollUpCallback : SwipeRefreshLayout.OnChildScrollUpCallback {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        val web = TabManager.browserTab?.webView ?: return child?.canScrollVertically(-1) ?: false
        return web.scrollY > 0 || web.canScrollVertically(-1)
    }
}
