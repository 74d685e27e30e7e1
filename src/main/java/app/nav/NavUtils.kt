package app.nav

import android.content.Context
import android.content.Intent
import android.app.Activity
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.BookmarkActivity

/** Opens app screens from menus. */
object NavUtils {
    /** Opens the bookmark screen on [tab]: 0 bookmarks, 1 history. */
    @JvmStatic
    fun openBookmarks(context: Context, tab: Int) {
        val intent = Intent(context, BookmarkActivity::class.java)
        intent.putExtra(BookmarkActivity.EXTRA_TAB, tab)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
