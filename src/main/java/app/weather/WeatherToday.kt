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
}
