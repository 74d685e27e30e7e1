/*
 * Loads a touch icon from its URL with Glide and replaces the page's stored icon only when the new
 * one is larger. The stored record is looked up under the cache key of the page URL captured in
 * onReceivedTouchIconUrl, and any failure inside is dropped by runCatching.
 */
package app.browser

import androidx.room.util.performBlocking
import app.data.QuickIcon
import app.data.RoomQueryBlock
import app.data.RoomWriteBlock
import app.util2.AppContext
import app.util2.DeepLinkParser
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlin.jvm.internal.Ref

class IconLoadJob(
    private val chromeClient: BrowserChromeClient,
    private val iconUrl: String,
    private val pageRef: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke() {
        // Without a page entry from onReceivedTitle, nothing is loaded.
        val visiblePage = chromeClient.lastPage ?: return
        runCatching {
            val application = AppContext.application()
            // get() blocks this coroutine's thread until Glide finishes loading.
            val bitmap = Glide.with(application).asBitmap().load(iconUrl).submit().get()
            val iconSizePx = Math.max(bitmap.width, bitmap.height)
            val iconKey = DeepLinkParser.cacheKey(pageRef.element)
            val iconDao = BrowserDB.getInstance().iconDao()
            var siteIcon = performBlocking(iconDao.database, true, false, RoomQueryBlock(iconKey, 12)) as QuickIcon?
            if (siteIcon == null) {
                siteIcon = QuickIcon()
                siteIcon.updateIconPath(iconUrl)
                siteIcon.type = 2
                siteIcon.pageUrl = pageRef.element ?: ""
                siteIcon.size = iconSizePx
            }
            // Size is the longer side, so a 192x128 icon counts as 192 and replaces a stored 96
            // but not a stored 192; on replacement, lastPage is also saved through recordVisit.
            if (siteIcon.size < iconSizePx) {
                siteIcon.updateIconPath(iconUrl)
                siteIcon.size = iconSizePx
                if (visiblePage.iconUrl.isEmpty()) {
                    visiblePage.url = pageRef.element ?: ""
                    visiblePage.iconUrl = iconUrl
                }
                val writeDao = BrowserDB.getInstance().iconDao()
                performBlocking(writeDao.database, false, true, RoomWriteBlock(18, writeDao, siteIcon))
                chromeClient.recordVisit(visiblePage)
                DeepLinkParser.iconCache.put(iconKey, siteIcon)
            }
        }
    }
}
