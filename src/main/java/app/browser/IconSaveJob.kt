/*
 * Records the favicon received in onReceivedIcon. It first points lastPage at the page URL
 * captured then and re-records it if the URLs differ, then updates the icon record under the
 * page's cache key when the new bitmap's longer side beats the stored size, and finally caches the
 * record in memory.
 */
package app.browser

import android.graphics.Bitmap
import androidx.room.util.performBlocking
import app.data.QuickIcon
import app.data.RoomQueryBlock
import app.data.RoomWriteBlock
import app.util2.DeepLinkParser
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlin.jvm.internal.Ref

class IconSaveJob(
    private val chromeClient: BrowserChromeClient,
    private val pageRef: Ref.ObjectRef<String?>,
    private val sourceIcon: Bitmap,
    private val iconPathRef: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke() {
        val lastPage = chromeClient.lastPage
        // lastPage can still hold an earlier URL when the icon arrives; it is rewritten to this
        // page's URL before being recorded.
        if (lastPage != null && lastPage.url != pageRef.element) {
            lastPage.url = pageRef.element ?: ""
            chromeClient.recordVisit(lastPage)
        }
        val iconKey = DeepLinkParser.cacheKey(pageRef.element)
        val iconSizePx = Math.max(sourceIcon.width, sourceIcon.height)
        val quickIconDao = BrowserDB.getInstance().iconDao()
        var quickIcon = performBlocking(quickIconDao.database, true, false, RoomQueryBlock(iconKey, 12)) as QuickIcon?
        if (quickIcon == null) {
            quickIcon = QuickIcon()
            quickIcon.updateIconPath(iconPathRef.element)
            quickIcon.type = 2
            quickIcon.pageUrl = pageRef.element ?: ""
            quickIcon.size = iconSizePx
        }
        // Only keep the largest icon seen for this page
        if (quickIcon.size < iconSizePx) {
            quickIcon.updateIconPath(iconPathRef.element)
            quickIcon.size = iconSizePx
            val writeDao = BrowserDB.getInstance().iconDao()
            performBlocking(writeDao.database, false, true, RoomWriteBlock(18, writeDao, quickIcon))
        }
        // A null or empty page URL skips the memory cache; otherwise the record is cached even
        // when nothing was written.
        if (!pageRef.element.isNullOrEmpty()) {
            DeepLinkParser.iconCache.put(iconKey, quickIcon)
        }
    }
}
