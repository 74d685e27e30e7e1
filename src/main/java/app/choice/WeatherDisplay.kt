package app.choice

import app.api.model.WeatherResult
import app.weather.DailyWeather
import kotlin.math.roundToInt

// A day's temperatures as the app shows them, in the unit that WeatherHelper keeps. They stand
// beside the server model (DailyWeather) so that the model, and the API that returns it, don't
// depend on the app's settings.

/** The symbol of the chosen temperature unit (℃ or ℉). */
val DailyWeather.tempUnit: String get() = WeatherHelper.getTemperatureUnitSymbol()

/** The day's high and low as shown (chosen unit, no symbol). */
val DailyWeather.tempMax: String get() = maxTemp()

val DailyWeather.tempMin: String get() = minTemp()

/** The temperature now (the middle of min and max; an hourly entry has min == max) in the chosen unit. */
fun DailyWeather.temperature(): String = display(((temperature?.min ?: 0f) + (temperature?.max ?: 0f)) / 2f)

/** [temperature] as the forecast rows name it. */
fun DailyWeather.temp(): String = temperature()

fun DailyWeather.maxTemp(): String = display(temperature?.max ?: 0f)

fun DailyWeather.minTemp(): String = display(temperature?.min ?: 0f)

/** The felt temperature in the chosen unit. */
val DailyWeather.feelsLike: Float? get() = feelsLikeF?.let { inUnit(it) }

/** The dew point in the chosen unit. */
val DailyWeather.Air.dewPoint: Int? get() = dewPointF?.let { inUnit(it).roundToInt() }

/** The day's dew point in the chosen unit. */
val WeatherResult.value: Int? get() = dewPointF?.let { inUnit(it).roundToInt() }

/** Server temperatures are in Fahrenheit; unit 0 shows Celsius. */
private fun display(fahrenheit: Float): String =
    if (WeatherHelper.temperatureUnit == 1) fahrenheit.roundToInt().toString()
    else WeatherHelper.displayCelsius(fahrenheit)

private fun inUnit(fahrenheit: Float): Float =
    if (WeatherHelper.temperatureUnit == 1) fahrenheit else ((fahrenheit - 32) * 5 / 9)
