package app.bookmark.ui

import app.data.BookmarkEntity
import app.util2.DeepLinkParser
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.RandomImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookmarkAdapter.loadBookmarkIcon(pos: Int, bookmark: BookmarkEntity, imageView: RandomImageView) {
    // Skip loading when pos is -1 (RecyclerView.NO_POSITION), since the holder is not bound to an
    // item.
    if (pos == -1) return
    // Look up stored icon data on the IO thread
    val quickData = withContext(Dispatchers.IO) {
        DeepLinkParser.cache[bookmark.url]
    }

    // On a cache miss the icon URL is resolved from the bookmark URL on the caller's dispatcher.
    val iconUrl = quickData?.iconUrl
        ?: run {
            DeepLinkParser.resolveIconUrl(bookmark.url)
        }

    // Back to main for any UI update
    withContext(Dispatchers.Main) {
        imageView.loadIconInto(iconUrl, bookmark)
    }
}
