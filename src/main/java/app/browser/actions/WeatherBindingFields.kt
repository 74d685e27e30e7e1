package app.browser.actions

import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityWeatherBinding

/** The weather screen's "location off" icon (id weather_icon_five), shown while the location permission is denied. */
val ActivityWeatherBinding.weatherIconFive: ImageView
    get() = ViewCompat.requireViewById(root, R.id.weather_icon_five)
