package app.shortvideo

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R

/**
 * Kind 0 sizes an image view and loads into it. (R8 had merged an appcompat CascadingMenuPopup
 * submenu runnable into this class as kind 1; appcompat runs its own, so that kind is gone.)
 */
class ShortDeferredTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : Runnable {

    /**
     * After the field swap in run(), the second argument is the view that is resized and loaded
     * into. The first argument only supplies the height.
     */
    constructor(imageView: AppCompatImageView, iv: AppCompatImageView, aspectRatio: Float?, url: String?) :
        this(0, imageView, iv, aspectRatio, url)

    override fun run() {
        when (kind) {
            0 -> {
                val imageView = second as AppCompatImageView
                val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
                val iv = first as AppCompatImageView
                // A null aspectRatio throws here. Example: a ratio of 0.75 with a height of 400
                // gives a width of 300 and a height of 400.
                val aspectRatio = third as Float
                params.width = (aspectRatio * (iv).height.toFloat()).toInt()
                params.height = (iv).height
                // Load errors are swallowed, so the new size is still applied below.
                try {
                    Glide.with(imageView)
                        .load(fourth as String?)
                        .placeholder(R.drawable.short_cover_placeholder)
                        .error(R.drawable.short_cover_placeholder)
                        .listener(ShortImageLoadCallback(imageView, 0))
                        .into(imageView)
                } catch (t: Throwable) {
                }
                imageView.layoutParams = params
            }
            else -> {
            }
        }
    }
}
