package news.list

import android.app.Activity
import android.view.View
import app.util2.MmkvStore

/**
 * The menu of the news mid page (kind 1): "clear cache" (row 0) drops the cached news feed and the
 * feed's bookkeeping. The menu closes after any row.
 */
class MenuClickListener(
    val popup: MenuPopup,
    val items: List<String>,
    val activity: Activity,
    val kind: Int
) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        if (kind == 1 && position == 0) {
            MmkvStore.remove("VjIEytJkpN")
            Formats.lastTime = 0L
        }
        popup.dismiss()
    }
}
