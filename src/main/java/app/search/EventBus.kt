package app.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.web.devbroodyy.max.browser.ui.search.SearchActivity

/**
 * Opens the search page from another screen (the bookmark search box): SearchActivity with
 * [query] prefilled (KEY_URL) and [source] as KEY_FROM, which decides what a submitted query
 * does (3 and 4: turned into a search URL and opened in a tab).
 */
object EventBus {
    @JvmStatic
    fun openSearch(context: Context, query: String?, options: Bundle?, source: Int) {
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtra("KEY_URL", query.orEmpty())
        intent.putExtra("KEY_FROM", source)
        context.startActivity(intent, options)
    }
}
