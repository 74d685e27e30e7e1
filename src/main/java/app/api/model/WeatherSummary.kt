package app.api.model

import app.weather.DailyWeather

/**
 * What the app works out from a FactsResponse's daily forecasts.
 */
class WeatherSummary {
    var coldestDay: DailyWeather? = null

    var precipitatingCount: Int = 0
}
