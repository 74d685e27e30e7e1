package news.list

import app.data.NewsArticle
import kotlinx.coroutines.CoroutineScope

/** Runs after the mid page's article has loaded: notes the article as opened. */
class AdSlotUpdater(val info: NewsArticle) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Formats.record(info.id)
    }
}
