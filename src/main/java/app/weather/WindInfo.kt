/*
 * Holds wind data decoded by Gson and formats it as one localized string. The degree value becomes
 * a compass label, and the speed in m/s becomes whole knots. Both parts are built from string
 * resources obtained through AppContext.
 */
package app.weather

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import core.AppContext

class WindInfo {

    @SerializedName("speed")
    private var speed = 0f // kecepatan angin dalam m/s

    /**
     * Filled from the JSON key "deg" and stays 0 when that key is absent.
     */
    @SerializedName("deg")
    private var windDirection = 0 // arah angin dalam derajat

    @SerializedName("gust")
    private var gustSpeed = 0f


    fun formatWind(): String {
        val ctx = BaseApplication.instance
        val context: Context = AppContext.getContext()
        // The label is the raw degree value followed by a degree sign. Because windDirection is an
        // Int, it never lands exactly on a .5 boundary of the ranges below. For example, 22° reads
        // north, 23° northeast and 200° south. Negative values and values above 360 match no
        // range, fall to else and read as north.
        val directionLabel = "$windDirection°"

        // Tentukan arah mata angin berdasarkan derajat
        val compassDirection = when (windDirection.toDouble()) {
            in 337.5..360.0, in 0.0..22.5 -> context.getString(R.string.wind_direction_north)
            in 22.5..67.5  -> context.getString(R.string.wind_direction_northeast)
            in 67.5..112.5 -> context.getString(R.string.wind_direction_east)
            in 112.5..157.5-> context.getString(R.string.wind_direction_southeast)
            in 157.5..202.5-> context.getString(R.string.wind_direction_south)
            in 202.5..247.5-> context.getString(R.string.wind_direction_southwest)
            in 247.5..292.5-> context.getString(R.string.wind_direction_west)
            in 292.5..337.5-> context.getString(R.string.wind_direction_northwest)
            else -> context.getString(R.string.wind_direction_north)
        }

        // Konversi kecepatan dari m/s ke knots (1 m/s ≈ 1.943844 knots)
        val speedInKnots = (speed * 1.943844).toInt().toString()

        // The knot value is truncated, not rounded. For example, 5 m/s gives 9.71922 and shows as
        // "9".
        return when {
            directionLabel == "" -> if (speedInKnots != "") context.getString(R.string.wind_knots_format, speedInKnots) else ""
            speedInKnots == "" -> context.getString(R.string.wind_direction_format, directionLabel, compassDirection)
            else -> {
                // The result is the direction text, one space, then the knot text. For example,
                // the formats are filled with "200°", the south label and "9".
                val directionPart = context.getString(R.string.wind_direction_format, directionLabel, compassDirection)
                val speedPart = context.getString(R.string.wind_knots_format, speedInKnots)
                "$directionPart $speedPart"
            }
        }
    }
}
