package app.browser.actions

import android.content.Context
import android.view.View
import app.bookmark.ui.BookmarkType
import app.data.BookmarkEntity
import app.util2.UiUtils
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * A new bookmark row in the order the page's "add bookmark" passes its values: its colour, its
 * folder, its uuid (null for a new one) and its creation time.
 */
internal fun newBookmark(
    uin: Long,
    type: BookmarkType,
    name: String,
    url: String,
    iconBgColor: Int,
    parentId: String,
    uuid: String?,
    timestamp: Long
): BookmarkEntity = BookmarkEntity(
    uin = uin,
    type = type,
    name = name,
    url = url,
    iconBgColor = iconBgColor,
    parentId = parentId,
    createTime = timestamp,
    uuid = uuid ?: UUID.randomUUID().toString(),
    updateTime = timestamp
)

/**
 * The "bookmark added" snackbar's undo ([kind] 0): deletes the bookmark just added from [fragment]'s page.
 */
class BookmarkActionListener(
    private val fragment: WebFragment,
    private val context: Context,
    private val bookmark: BookmarkEntity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        UiUtils.appScope.launch(Dispatchers.IO) {
            BrowserDB.getInstance().bookmarkDao().delete(listOf(bookmark))
        }
    }
}
