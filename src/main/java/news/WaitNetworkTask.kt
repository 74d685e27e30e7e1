package news

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Offline, the news detail page waits: it checks the network every second (or until a
 * NewsLoadedEvent clears isWaiting) and then loads the article.
 */
class WaitNetworkTask(val activity: NewsDetailActivity, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.isWaiting = true
        while (activity.isWaiting && !isOnline(activity)) {
            delay(1000L)
        }
        activity.isWaiting = false
        activity.hasNetwork = true
        activity.loadNewsDetail()
    }

    private fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
