package app.data

import android.content.Intent
import android.view.View
import app.shortvideo.BaseVideoViewHolder
import app.shortvideo.ShortClickAction
import app.shortvideo.ShortVideoItem
import com.web.devbroodyy.max.browser.ui.video.ShortUserActivity

/**
 * Kind 26: a click on a short-video page's creator icon opens the creator's page with the video's
 * media id.
 */
class HolderItemAction(
    private val kind: Int,
    private val holder: BaseVideoViewHolder,
    private val item: ShortVideoItem
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val context = (p1 as? View)?.context ?: holder.itemView.context
        val intent = Intent(context, ShortUserActivity::class.java)
        ShortClickAction(item, 1).invoke(intent)
        context.startActivity(intent)
        return Unit
    }
}
