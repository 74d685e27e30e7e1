package app.news

import app.data.NewsArticle
import app.news.model.NewsPage
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM

/** Sets the page's header article (null hides the header card). */
internal fun adAction(vm: NewsVM, info: NewsArticle?) {
    vm.setHeaderNews(info)
}

/** Shows the cached feed while the first page loads; a page that has arrived is kept. */
internal fun filterNewsList(vm: NewsVM, items: ArrayList<NewsArticle>) {
    if (vm.newsPage.value == null) {
        vm.newsPage.value = NewsPage(items)
    }
}
