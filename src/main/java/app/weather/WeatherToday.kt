package app.weather

import com.google.gson.annotations.SerializedName

/**
 * The place that a FactsResponse describes.
 */
class WeatherToday {
    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("city")
    var city: String? = null

    /** The title line of the weather screen: the place's name. */
    val summary: String?
        get() = city

    /** A short line about the weather at the place, if the server gives one; else the city. */
    @SerializedName("phrase")
    var phrase: String? = null

    fun phrase(): String? = phrase ?: city
}
