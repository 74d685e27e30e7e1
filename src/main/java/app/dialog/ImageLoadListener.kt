package app.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Listener that leaves both outcomes to Glide's default handling. */
class ImageLoadListener : RequestListener<Drawable> {
    /**
     * Returning false lets Glide pass the failure on to the target as usual.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ) = false

    /**
     * Returning false lets Glide set the drawable on the target itself.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ) = false
}
