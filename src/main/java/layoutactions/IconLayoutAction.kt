package layoutactions

import android.content.Context
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.news.model.NewsAdSlot
import com.bumptech.glide.Glide

/**
 * Once [container] is laid out: sizes it to the cover's [aspectRatio] (width = height x ratio, so a
 * tall cover sits centred over its blurred backdrop) and loads the sharp cover of [slot] into it.
 * [kind] is the creation site's tag.
 */
class IconLayoutAction(
    private val container: ImageView,
    private val binding: ViewBinding,
    private val aspectRatio: Float,
    private val context: Context,
    private val slot: NewsAdSlot,
    private val kind: Int
) : Runnable {
    override fun run() {
        val height = container.height
        if (height <= 0 || aspectRatio <= 0f) return
        val params = container.layoutParams
        params.width = (height * aspectRatio).toInt()
        container.layoutParams = params
        val cover = slot.news?.coverUrl?.takeIf { it.isNotEmpty() } ?: return
        Glide.with(context).load(cover).into(container)
    }
}
