package app.choice

import com.web.devbroodyy.max.browser.weather.WeatherActivity
import com.web.devbroodyy.max.browser.R

/**
 * The row click of the weather screen's ℃/℉ menu (kind 11). The menu hands over the tapped row's
 * title resource: the ℉ row (R.string.weather_unit_fahrenheit) chooses unit 1, the ℃ row unit 0. The choice is saved
 * by [WeatherHelper.setTemperatureUnit] and the menu closes.
 */
class UnitMenuCallback(private val activity: WeatherActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(title: Int) {
        WeatherHelper.setTemperatureUnit(if (title == R.string.weather_unit_fahrenheit) 1 else 0)
        activity.adHelper?.dismiss()
    }
}
