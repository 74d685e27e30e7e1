package app.shortvideo

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import callbacks.AdCallbackHandler
import com.bumptech.glide.Glide
import menu.MenuEntry
import menu.MenuHost
import menu.MenuInfo
import menu.MenuPopup

/**
 * Runnable with two shapes. Kind 0 sizes an image view and loads into it. Kind 1 closes an open
 * submenu and opens the entry's submenu.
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

    constructor(snapshot: AdCallbackHandler, info: MenuInfo?, normalItem: MenuEntry, setTargetApi: MenuHost) :
        this(1, info, normalItem, setTargetApi, snapshot)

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
                        .placeholder(2131232237)
                        .error(2131232237)
                        .listener(ShortImageLoadCallback(imageView, 0))
                        .into(imageView)
                } catch (t: Throwable) {
                }
                imageView.layoutParams = params
            }
            else -> {
                // Close the open submenu before opening the hovered one
                val presenter = first as MenuInfo?
                if (presenter != null) {
                    // suppressed is true only for the duration of the close call.
                    val snapshot = fourth as AdCallbackHandler
                    (snapshot.view as MenuPopup).suppressed = true
                    presenter.menu.close(false)
                    (snapshot.view as MenuPopup).suppressed = false
                }
                val normalItem = second as MenuEntry
                // The submenu opens only for enabled entries that have one.
                if (normalItem.isEnabled && normalItem.hasSubMenu()) {
                    val setTargetApi = third as MenuHost
                    setTargetApi.showSubMenu(normalItem, null, 4)
                }
            }
        }
    }
}
