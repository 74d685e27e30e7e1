/*
 * Holds the weather settings and caches in the key-value store. The temperature unit is chosen on
 * first run from the SIM country or the locale. A list of past location requests lets a request
 * near an earlier one reuse that entry's coordinates and range. The last full forecast reply is
 * stored after it is enriched. cacheWeatherResponse finds the request entry by the timestamp that
 * cacheLocationRequest gave it. The object also has time formatting for whole-hour GMT offsets and
 * a weather phrase pick that repeats for the same condition and day flag.
 */
package app.choice

import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics3.WeatherUnitChangedEvent
import app.api.model.AtmosphereRequest
import app.api.model.BackdropResponse
import app.api.model.FactsResponse
import app.api.model.WeatherSummary
import app.util2.MmkvStore
import app.weather.DailyWeather
import app.weather.WeatherToday
import android.content.Context
import android.telephony.TelephonyManager
import core.AppContext
import locale.LanguageUtil
import location.LocationHelper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.random.Random

object WeatherHelper {
    /**
     * A value of 1 shows Fahrenheit (see getTemperatureUnitSymbol); any other value shows Celsius.
     * The init block overwrites this default with the stored value.
     */
    @JvmField
    var temperatureUnit = 1

    // Regions that default to Fahrenheit
    val fahrenheitCountryCodes = listOf(
        "BZ", "CYM", "KY", "PLW", "PW", "USA", "US"
        , "BHS", "BS", "BLZ"
    )

    /**
     * Only without a stored unit: Fahrenheit is stored if the SIM country ISO, or the locale's
     * language code when the SIM gives none, is in the list. The unit is then read back, which
     * yields 0 if nothing was stored.
     */
    init {
        if (!MmkvStore.has("KEY_WEATHER_UNIT")) {
            val systemLocale = LanguageUtil.currentLocale
            val tm = AppContext.get().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

            try {
                var regionCode = tm?.getSimCountryIso()
                if (regionCode.isNullOrEmpty()) {
                    regionCode = systemLocale.getLanguage()
                }

                // Example: SIM ISO "us" uppercases to "US", which is in the list, so 1 is stored.
                if (!regionCode.isNullOrEmpty() && regionCode.uppercase(Locale.ENGLISH) in fahrenheitCountryCodes) {
                    MmkvStore.put(1, "KEY_WEATHER_UNIT")
                    temperatureUnit = 1
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            temperatureUnit = MmkvStore.getInt("KEY_WEATHER_UNIT", 0)
        } else {
            temperatureUnit = MmkvStore.getInt("KEY_WEATHER_UNIT", 0)
        }
    }

    /**
     * Key (condition plus day flag) and phrase of the last pick, so the same key gets the same
     * phrase again.
     */
    var lastPickKey = ""
    var lastPickedValue = ""


    /**
     * Example: 212 gives (212 - 32) * 5 / 9.0 = 100.0 before it is rounded.
     */
    fun displayCelsius(fahrenheit: Float) = ((fahrenheit - 32) * 5 / 9.0).roundToInt().toString()

    /**
     * Stores and posts only on a real change. Listeners subscribed under the event class's name
     * get a WeatherUnitChangedEvent, and setting the current unit again posts nothing.
     */
    fun setTemperatureUnit(unit: Int) {
        if (temperatureUnit != unit) {
            temperatureUnit = unit
            MmkvStore.put(unit, "KEY_WEATHER_UNIT")
            val listener = LiveEventBus.get<WeatherUnitChangedEvent>(WeatherUnitChangedEvent::class.java.getName())
            listener.post(WeatherUnitChangedEvent())
        }
    }

    /**
     * Saves the last location, then updates the cached request whose timestamp equals
     * parametersTime. It fills in time offsets and today's min and max, builds the summary and
     * normalized bars, and stores both the reply and the current weather with save times.
     */
    fun cacheWeatherResponse(resp: FactsResponse, parametersTime: Long) {
        saveLastLocation(resp.today, resp.rangeStart, resp.rangeEnd)

        if (MmkvStore.has("KEY_WEATHER_CURR_REQ_CACHE")) {
            var currentRequests = MmkvStore.getObjectByType("KEY_WEATHER_CURR_REQ_CACHE", WeatherRequestCacheTypeA()) as ArrayList<AtmosphereRequest>?

            if (currentRequests == null) {
                currentRequests = ArrayList()
            }

            // Only the first entry with this timestamp changes; if none matches, the list is
            // written back as read.
            for (r in currentRequests) {
                if (r.timestamp == parametersTime) {
                    r.rangeStart = resp.rangeStart
                    r.rangeEnd = resp.rangeEnd
                    r.latitude = resp.today?.latitude
                    r.longitude = resp.today?.longitude
                    break
                }
            }

            MmkvStore.putJson(currentRequests, "KEY_WEATHER_CURR_REQ_CACHE")
        }


        // Add time offset for current day, hourly and daily
        resp.current?.timeOffset = (resp.offset ?: 0)
        resp.hourly?.forEach { it.timeOffset = (resp.offset ?: 0) }

        var weatherSummary: WeatherSummary
        // These start values let the first day's min and max replace them. With no daily data they
        // stay at the Int extremes.
        var minRangeAll = Int.MAX_VALUE.toFloat()
        var maxRangeAll = Int.MIN_VALUE.toFloat()
        var precipitatingDays = 0
        var coldestDay: DailyWeather? = null

        resp.daily?.let {
            it.forEachIndexed { i, d ->
                // Put today's highs and lows from daily forecast into current day
                if (i == 0) {
                    // This only applies if current and its temperature exist; missing daily values
                    // become 0.
                    resp.current?.temperature?.min = d.temperature?.min ?: 0f
                    resp.current?.temperature?.max = d.temperature?.max ?: 0f
                }
                // Add time offset for day
                d.timeOffset = (resp.offset ?: 0)
                // Gather min-max data
                when {
                    (d.temperature?.min ?: 0f) < minRangeAll -> {
                        minRangeAll = d.temperature?.min ?: 0f
                    }
                }
                when {
                    (d.temperature?.max ?: 0f) > maxRangeAll -> {
                        maxRangeAll = d.temperature?.max ?: 0f
                    }
                }
                // Remember the day holding the lowest minimum
                if (minRangeAll == d.temperature?.min) {
                    // Compares against the running minimum, so a later day that ties it replaces
                    // the earlier one. A day with a null min never matches.
                    coldestDay = d
                }
                // Count precipitating days
                if (d.condition != null && d.condition?.isPrecipitating() == true) {
                    precipitatingDays += 1
                }
            }
        }

        // Widen the range by 2 on both edges
        minRangeAll -= 2f
        maxRangeAll += 2f
        // Example: lows 10 and 14 with highs 20 and 25 give a range of 8 to 27, so the delta is
        // 19.
        val rangeDelta = maxRangeAll - minRangeAll

        // Weather summary data
        weatherSummary = WeatherSummary()
        weatherSummary.coldestDay = coldestDay
        weatherSummary.precipitatingCount = precipitatingDays
        resp.summary = weatherSummary
        // Normalize values between min and max of all days
        resp.daily?.forEach { wd ->
            wd.normalizedMin = ((wd.temperature?.min ?: 0f) - minRangeAll) * 1.0 / rangeDelta
            wd.normalizedMax = ((wd.temperature?.max ?: 0f) - minRangeAll) * 1.0 / rangeDelta
        }

        resp.current?.let {
            MmkvStore.put(it, "KEY_CURRENT_WEATHER")
            MmkvStore.put(System.currentTimeMillis(), "KEY_CURRENT_WEATHER_TIME")
        }

        MmkvStore.put(resp, "KEY_WEATHER_CACHE")
        MmkvStore.put(System.currentTimeMillis(), "KEY_WEATHER_CACHE_TIME")
    }

    /**
     * Returns "" if there is no reference data, no condition description or no group keyed by that
     * description. A group whose dayValue equals the day flag scores 2 and beats groups scoring 1.
     * Among equal scores, the first group wins.
     */
    fun pickRandomPhrase(weather: DailyWeather?, reference: BackdropResponse?): String {
        reference ?: return ""

        var selectedPhrase = ""
        var matchScore = 0
        val previousKey = lastPickKey
        val previousValue = lastPickedValue

        weather?.let {
            val condition = it.condition?.getDescription()
            if (condition != null) {
                val isDay = if (weather.isDay) 1 else 0

                reference.groups?.filter { g -> condition == g.key }?.forEach { g ->
                    g.weatherPhrases?.let {
                        // A group matching the day/night flag takes precedence
                        val score = if (isDay == g.dayValue) 2 else 1
                        if (matchScore < score) {
                            val queryKey = condition + isDay
                            // If the previous pick used the same key, its phrase is reused, so
                            // repeated calls for one condition keep one phrase. Example: "Rain" in
                            // daytime gives key "Rain1".
                            selectedPhrase = if (previousKey == queryKey) previousValue
                            else it[Random.nextInt(
                                it.size
                            )]
                            lastPickKey = queryKey
                            lastPickedValue = selectedPhrase
                            matchScore = score
                        }
                    }
                }
            }
        }

        return selectedPhrase
    }

    fun createGmtDateFormat(offset: Int, dateFormat: String) = SimpleDateFormat(dateFormat).apply {
        // Offset is in whole hours: 8 gives "GMT+8:00", -5 gives "GMT-5:00" and 0 gives
        // "GMT+0:00". The pattern uses the default locale.
        timeZone = TimeZone.getTimeZone("GMT${if (offset >= 0) "+$offset" else offset}:00")
    }

    /** [createGmtDateFormat] under the name the daily weather rows call it by. */
    fun getDateFormat(offset: Int, dateFormat: String) = createGmtDateFormat(offset, dateFormat)

    /**
     * Hour from 0 to 23 at that offset; any failure gives 0. Example: timestamp 0 with offset 8
     * formats as "08", which becomes 8.
     */
    fun getHourOfDay(offset: Int, timestamp: Long) = try {
        createGmtDateFormat(offset, "HH").format(timestamp).toInt()
    } catch (exc: Exception) {
        exc.printStackTrace()
        0
    }

    /**
     * Example: timestamp 0 with offset -5 gives "19:00"; any failure gives "-:-".
     */
    fun formatTime(offset: Int, timestamp: Long) = try {
        createGmtDateFormat(
            offset,
            "HH:mm"
        ).format(timestamp)
    } catch (exc: Exception) {
        exc.printStackTrace()
        "-:-"
    }

    fun getTemperatureUnitSymbol() = if (temperatureUnit == 1) "℉" else "℃"

    // Haversine distance check between two coordinates
    fun isNearby(lat1: Double?, lon1: Double?, lat2: Double?, lon2: Double?): Boolean {
        // Any missing coordinate counts as not nearby.
        if (lon1 == null || lat1 == null || lat2 == null || lon2== null) return false

        if (lat2 == lat1 && lon1 == lon2)
            return true
        else {
            val orbitalRadius = 6371     // radius of the earth when kept in a perfect sphere in kilometres
            val dLat = Math.toRadians(lat1 - lat2)
            val dLon = Math.toRadians(lon1 - lon2)
            // a is the haversine term and c is the central angle in radians, so the distance is in
            // kilometres. Example: 0.01° of latitude apart is about 1.11 km, so the result is
            // false.
            val a = sin(dLat / 2).pow(2.0) +
                    Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1)) *
                    sin(dLon / 2).pow(2.0)
            val c = 2 * atan2(Math.sqrt(a), Math.sqrt(1 - a))
            val distance = orbitalRadius * c

            return distance < 1.0 // return true if within 1km
        }
    }

    /**
     * Latitude -1000, or a null latitude, marks a request with no location. Such requests skip the
     * cache and leave with null coordinates. Otherwise the request takes the coordinates, range
     * and timestamp of the first cached entry within 1 km, or it is appended with a new timestamp.
     */
    fun cacheLocationRequest(req: AtmosphereRequest) {
        if ((req.latitude ?: -1000.0) > -1000.0) {
            // On the very first request, it is stored alone and read back below. Its own
            // coordinates then match, so it is found and not added twice.
            if (!MmkvStore.has("KEY_WEATHER_CURR_REQ_CACHE")) {
                val reqs = ArrayList<AtmosphereRequest>()
                req.timestamp = System.currentTimeMillis()
                reqs.add(req)
                MmkvStore.putJson(reqs, "KEY_WEATHER_CURR_REQ_CACHE")
            }

            var currentRequests = MmkvStore.getObjectByType("KEY_WEATHER_CURR_REQ_CACHE", WeatherRequestCacheTypeB()) as ArrayList<AtmosphereRequest>?

            if (currentRequests == null) {
                currentRequests = ArrayList()
            }

            // Use cached latitude and longitude value if it is close to current one
            var found = false
            try {
                val iter = currentRequests.iterator()
                while (iter.hasNext()) {
                    val r = iter.next()

                    // Invalidate cache if timestamp is older than one week
                    if (System.currentTimeMillis() - r.timestamp > (1000 * 60 * 60 * 24 * 7)) {
                        iter.remove()
                        continue
                    }

                    // Reusing the cached coordinates keeps nearby requests identical, and the
                    // shared timestamp ties them to one cache entry.
                    if (isNearby(req.latitude, req.longitude, r.latitude, r.longitude)) {
                        req.latitude = r.latitude
                        req.longitude = r.longitude
                        req.rangeStart = r.rangeStart
                        req.rangeEnd = r.rangeEnd
                        req.timestamp = r.timestamp
                        found = true
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!found) {
                req.timestamp = System.currentTimeMillis()
                currentRequests.add(req)
            }

            MmkvStore.putJson(currentRequests, "KEY_WEATHER_CURR_REQ_CACHE")
        }

        // Turns the -1000 marker back into null coordinates.
        if ((req.latitude ?: -1000.0) < -999.0) {
            req.latitude = null
            req.longitude = null
        }
    }

    /**
     * A missing latitude or longitude is stored as -1000, and a missing city as "". The range goes
     * to LocationHelper even when place is null.
     */
    fun saveLastLocation(place: WeatherToday?, start: Long?, end: Long?) {
        place?.let {
            MmkvStore.put(it.latitude ?: -1000.0, "KEY_LAST_LOC_LAT")
            MmkvStore.put(it.longitude ?: -1000.0, "KEY_LAST_LOC_LON")
            MmkvStore.put(it.city ?: "", "KEY_LAST_LOC_CITY")
        }

        LocationHelper.updateRange(start, end)
    }

    /** The home page's weather place: area (region), city and district, as the last reply gave them. */
    var lastArea: String? = null
    var lastCity: String? = null
    var lastDistrict: String? = null

    /** Keeps the place of the home page's weather; the city also becomes the last known city. */
    fun setLocation(area: String?, city: String?, district: String?) {
        lastArea = area
        lastCity = city
        lastDistrict = district
        if (!city.isNullOrEmpty()) MmkvStore.put(city, "KEY_LAST_LOC_CITY")
    }

    /** [cacheLocationRequest] under the name the home page's weather refresh uses. */
    fun setRequest(req: AtmosphereRequest) = cacheLocationRequest(req)
}
