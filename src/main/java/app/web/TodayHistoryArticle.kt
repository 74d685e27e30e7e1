package app.web

import androidx.lifecycle.MutableLiveData
import app.data.NewsArticle
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM

/**
 * The web home's "today in history" article (seekCurrentHistoryDetail), for the home page's today
 * card to observe; null when the server had none.
 */
val todayHistoryArticle = MutableLiveData<NewsArticle?>()

/** Hands the article that [webStartCoroutine] fetched for [vm]'s home page to [todayHistoryArticle]; runs on the main thread. */
fun adPriceParser(vm: WebVM, article: NewsArticle?) {
    todayHistoryArticle.value = article
}
