package layout

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.data.NewsArticle
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R

/**
 * Sizes a news row's tall picture once it has been measured: the height follows the width
 * divided by the picture's [ratio] (width / height), then the picture is loaded into it. The
 * [binding] and [kind] identify the row the view belongs to.
 */
class ImageRatioRunnable(
    private val view: ImageView,
    private val binding: Any?,
    private val ratio: Float,
    private val context: Context,
    private val item: NewsArticle,
    private val kind: Int
) : Runnable {

    override fun run() {
        val width = view.width
        if (width > 0 && ratio > 0f) {
            view.layoutParams = view.layoutParams.apply { height = (width / ratio).toInt() }
        }
        val color = ContextCompat.getColor(context, R.color.color_F5F5F5)
        Glide.with(context)
            .load(item.imageUrl)
            .placeholder(ColorDrawable(color))
            .error(ColorDrawable(color))
            .into(view)
    }
}
