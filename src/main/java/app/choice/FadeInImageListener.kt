package app.choice

import android.graphics.drawable.Drawable
import com.web.devbroodyy.max.browser.databinding.ActivityWeatherBinding
import com.web.devbroodyy.max.browser.weather.WeatherActivity

/**
 * Both callbacks fade the scroll view to full opacity over 500 ms, so the content shows whichever
 * one fires. Every mode value gives the same result.
 */
class FadeInImageListener(
    val activity: WeatherActivity,
    val mode: Int
) : f4.f_2<Drawable> {
    override fun b(value: P3.t_2?, target: g4.g_2<android.graphics.drawable.Drawable>) {
        when (mode) {
            0 -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
            else -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
        }
    }

    override fun c(resource: android.graphics.drawable.Drawable, model: Any, dataSource: N3.a_2) {
        when (mode) {
            0 -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
            else -> {
                (activity.binding as ActivityWeatherBinding).scrollView.animate().alpha(1f).setDuration(500)
            }
        }
    }
}
