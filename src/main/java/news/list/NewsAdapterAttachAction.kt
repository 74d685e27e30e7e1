package news.list

import com.web.devbroodyy.max.browser.databinding.ActivityNewsMidBinding
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import news.adapter.NewsAdapter

/**
 * What a news list does when its adapter is attached, chosen by [kind]: 10 = the mid page
 * ([NewsMidActivity]): once the list is laid out, the ad rows already on screen load their ads
 * (afterwards the scroll tracker does this as the list scrolls).
 */
class NewsAdapterAttachAction(
    private val kind: Int,
    private val adapter: Any,
    private val host: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            10 -> {
                val newsAdapter = adapter as NewsAdapter
                val recyclerView = ((host as NewsMidActivity).binding as ActivityNewsMidBinding).recyclerView
                recyclerView.post {
                    for (position in 0 until newsAdapter.itemCount) {
                        newsAdapter.insertAdAt(position, recyclerView)
                    }
                }
            }
        }
        return Unit
    }
}
