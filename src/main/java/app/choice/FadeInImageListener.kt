/*
 * Glide listener for the weather screen that runs the same step on success and on failure: it
 * animates the screen's scroll view to full opacity over 500 ms. Content therefore becomes visible
 * whether or not the image arrives. The mode value is stored, but both branches currently do the
 * same thing.
 */
package app.choice

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.web.devbroodyy.max.browser.databinding.ActivityWeatherBinding
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import com.web.devbroodyy.max.browser.weather.*

class FadeInImageListener(
    val activity: WeatherActivity,
    val mode: Int
) : RequestListener<Drawable> {
    // Failure still runs the fade, so a failed image load cannot leave the scroll view at a lower
    // alpha.
    override fun onLoadFailed(value: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (mode) {
            0 -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
            else -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
        }
        // false lets Glide go on to set the image (or the error drawable) itself.
        return false
    }

    // Glide calls this before it hands the drawable to the target, so the fade starts as the image
    // is about to be shown.
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (mode) {
            0 -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
            else -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
        }
        // false lets Glide go on to set the image (or the error drawable) itself.
        return false
    }
}
