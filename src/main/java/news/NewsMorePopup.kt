package news

import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import news.list.MenuPopup

/** The news detail page's menu: "Refresh" reloads the article. */
class NewsMorePopup(val page: NewsDetailActivity) :
    MenuPopup(page, listOf(page.getString(R.string.news_menu_refresh))) {

    init {
        onMenuItemClickListener = { _, position ->
            if (position == 0) page.loadContent()
            dismiss()
        }
    }
}
