/*
 * Drives the weather screen, the home-page weather card and the weather request cache against a
 * local BackendServer, with locations set through Robolectric's LocationManager shadow. setUp
 * starts the server, marks the device online, clears the weather caches, blanks the last stored
 * place and selects unit 0, which the tests show as Celsius. Each test places a fix with
 * setLocation, opens a screen and then polls with waitFor. waitFor advances the paused main looper
 * and sleeps in real time, so that network work on other threads can finish. tearDown stops the
 * server and clears ApiClient.baseUrl, so the next test begins without a server address.
 */
package com.web.devbroodyy.max.browser.weather

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.model.ApiClient
import app.api.model.AtmosphereRequest
import app.api.server.BackendServer
import app.browser.actions.WebFragment
import app.choice.WeatherHelper
import app.choice.WeatherRequestCacheTypeB
import app.choice.WeatherUpdateHandler
import app.choice.temperature
import app.http.EmptyRequest
import app.time.RefreshTask
import app.time.TimeTickReceiver
import app.util2.MmkvStore
import app.ui.handlers.BrowserItemViewHolder
import app.weather.DailyWeather
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.web.devbroodyy.max.browser.databinding.ItemDailyWeatherBinding
import com.web.devbroodyy.max.browser.databinding.ItemHourlyWeatherBinding
import kotlin.math.roundToInt
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.web.widget.rlWeather
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.LaunchFlags
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import location.LocationHelper

/** The weather jobs with a location that the test sets, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest {
    /**
     * Started anew in setUp and stopped in tearDown, so every test talks to its own server
     * instance.
     */
    private lateinit var server: BackendServer
    /**
     * Both getters look the object up again on each access instead of holding it across tests.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    private val lm: LocationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        // the device is online: the active network reaches the internet
        com.web.devbroodyy.max.browser.ui.news.deviceOnline(true)
        // Removing the request cache and the current-weather entries makes each test fetch from
        // the server instead of reading what an earlier test stored.
        for (key in listOf("KEY_WEATHER_CURR_REQ_CACHE", "KEY_WEATHER_CACHE", "KEY_CURRENT_WEATHER", "KEY_CURRENT_WEATHER_TIME")) MmkvStore.remove(key)
        // -1000.0 is the coordinate that requestCacheRulesDistanceAndAge shows being treated as no
        // location, so no stored place carries over between tests.
        MmkvStore.put(-1000.0, "KEY_LAST_LOC_LAT")
        MmkvStore.put(-1000.0, "KEY_LAST_LOC_LON")
        // Unit 0 is Celsius in these tests, and unit 1 is Fahrenheit as the menu test asserts.
        WeatherHelper.setTemperatureUnit(0)
    }

    @After
    fun tearDown() {
        server.stop()
        ApiClient.baseUrl = null
    }

    /**
     * Runs every main-looper task that falls due within ms of Robolectric's paused clock; with 0
     * it runs only the tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for up to 20 s of wall time. Each round advances the looper 100 ms and then checks
     * done, and sleeps 30 ms so work on other threads can post its results. It throws an
     * AssertionError naming what was awaited, not returning false.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            idle(100)
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Grants both location permissions, turns location and the GPS provider on, and sets a GPS
     * last-known fix stamped with the current time, so the screen finds a fix without asking for
     * one.
     */
    private fun setLocation(lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    /**
     * setup() takes the activity through create, start and resume, so its view model begins
     * loading straight away.
     */
    private fun openScreen(): WeatherActivity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()

    /** Lays [list] out and returns the binding of its row at [position]. */
    private fun row(list: RecyclerView, position: Int): ViewBinding {
        // The list has no rows until it is measured and laid out at a fixed 1080×4000 size, and
        // until then findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (list.findViewHolderForAdapterPosition(position) as BrowserItemViewHolder).binding
    }

    /**
     * Collects the text of every TextView under view, depth first, so one assertion can search the
     * whole screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun screenShowsTheServersWeatherForTheLocationInCelsius() {
        setLocation(1.30, 103.85) // Singapore: 25..31 ℃, 80% humidity on the first day
        val screen = openScreen()
        val b = screen.binding
        // City, dew point and daily rows are filled separately, so the test waits for all three
        // before it reads any cell.
        waitFor("forecast") { b.conditionText.text.toString() == "Singapore" && b.dewPointText.text.isNotEmpty() && (b.dailyList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, b.dailyList.adapter!!.itemCount)
        assertEquals(8, b.hourlyList.adapter!!.itemCount)
        // The location icon is hidden when a fix was found; after a denied permission it shows, as
        // deniedLocationPermission asserts.
        assertEquals(View.GONE, b.ivLocation.visibility)
        // the server sends Fahrenheit; the screen shows the place's Celsius
        assertEquals("28", b.highTempText.text.toString())
        assertEquals("℃", b.aqiValueText.text.toString())
        assertEquals("31°", (row(b.dailyList, 0) as ItemDailyWeatherBinding).maxTempText.text.toString())
        assertEquals("25°", (row(b.dailyList, 0) as ItemDailyWeatherBinding).minTempText.text.toString())
        assertEquals("24", b.dewPointText.text.toString()) // dew point of 28 ℃ at 80%
        val now = screen.viewModel.currentConditions().value!!
        // Feels-like is truncated with toInt, while the dew point below is rounded. The expected
        // text is worked out from the same server value the screen used.
        assertEquals("${((now.feelsLikeF!! - 32) * 5 / 9).toInt()}℃", b.lowTempText.text.toString())
        assertEquals("${((now.air!!.dewPointF!! - 32) * 5 / 9).roundToInt()}°", b.windText.text.toString())
        val hour = screen.viewModel.hourlyForecast().value!![3].temperature!!.max
        // Dividing by 9.0 keeps the fraction before rounding: 86 ℉ gives 54×5/9.0 = 30.0 and so
        // "30°".
        assertEquals("${((hour - 32) * 5 / 9.0).roundToInt()}°", (row(b.hourlyList, 3) as ItemHourlyWeatherBinding).temperature.text.toString())
        // the other cells: the place's air, visibility, pressure, rain, daylight and UV
        assertEquals("64", b.temperatureText.text.toString())
        assertEquals("Fair", b.visibilityText.text.toString())
        assertEquals("80%", b.feelsLikeText.text.toString())
        assertEquals("7.0Km", b.aqiLabelText.text.toString())
        assertEquals("101000Pa", b.sunsetText.text.toString())
        assertEquals("75%", b.cloudCoverText.text.toString())
        // The daylight duration appears exactly as the view model holds it. Near the equator it is
        // 11 or 12 hours, which the pattern below checks.
        assertEquals(screen.viewModel.currentWeather().value!![0].daylight!!.duration, b.chanceOfRainText.text.toString())
        assertTrue(b.chanceOfRainText.text.matches(Regex("1[12]H \\d+M")))
        assertTrue(b.uvIndexText.text.matches(Regex("\\d+°")))
        // No cell may show the text "null" from a missing field.
        assertTrue(texts(b.root).none { it.contains("null") })
    }

    @Test
    fun withNoKnownPlaceTheFirstLiveFixIsTakenAndTheUpdatesStop() {
        // Permission and provider are on, but clearing the last-known fix makes the screen ask for
        // live updates.
        setLocation(0.0, 0.0)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        val b = openScreen().binding
        // Waits until the screen has registered a listener, because simulateLocation delivers only
        // to registered listeners.
        waitFor("a fix asked for") { shadowOf(lm).locationUpdateListeners.isNotEmpty() }
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.30; longitude = 103.85; time = System.currentTimeMillis() })
        waitFor("forecast") { b.conditionText.text.toString() == "Singapore" }
        // After the first fix is used, the screen has removed its listener.
        assertTrue(shadowOf(lm).locationUpdateListeners.isEmpty())
    }

    @Test
    fun deniedLocationPermissionLeavesTheAskingStateAndNoCrash() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = openScreen()
        // Gives the screen time to ask for the permission before the test reads the request.
        idle(700)
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked!!.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Answers the request with PERMISSION_DENIED for every permission, as the system dialog
        // would.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle(1000)
        assertFalse(screen.isFinishing)
        // 2 is the state the view model holds after a denial, and no forecast was loaded.
        assertEquals(2, screen.viewModel.locationState().value)
        assertEquals(View.VISIBLE, screen.binding.ivLocation.visibility)
        assertNull(screen.viewModel.currentConditions().value)
    }

    @Test
    fun aFixThatComesInDuringALoadGetsItsOwnForecast() {
        setLocation(38.70, -9.10) // Lisbon
        val screen = openScreen()
        // The first fix, Lisbon, is taken before the load starts.
        LocationHelper.requestLocation(screen) {}
        screen.viewModel.loadWeather(1)
        setLocation(1.30, 103.85) // the fix moves to Singapore while Lisbon's forecast loads
        // A second request with the Singapore fix goes through WeatherUpdateHandler while Lisbon's
        // load may still be running.
        LocationHelper.requestLocation(screen, WeatherUpdateHandler(screen, 14))
        waitFor("forecast") { screen.viewModel.airQuality().value != null }
        // the fix is kept app-wide; the other jobs start without one
        LocationHelper::class.java.getDeclaredField("lastLocation").apply { isAccessible = true }.set(null, null)
        // The later fix's city wins over the load that was started first.
        assertEquals("Singapore", screen.viewModel.airQuality().value!!.city)
    }

    @Test
    fun aClearNightGetsTheServersNightBackground() {
        // Fetches the backdrop list from the server, taking the first emission of the flow on the
        // IO dispatcher.
        val backdrop = runBlocking(Dispatchers.IO) { ApiClient.service.seekBackdrop(EmptyRequest()).first() }.getData()
        // A night weather with condition 800 "Clear" should map to the clear-night image.
        val night = Gson().fromJson("""{"is_day": false, "condition": {"id": 800, "main": "Clear", "description": "clear sky"}}""", DailyWeather::class.java)
        WeatherHelper.lastPickKey = ""
        assertTrue(WeatherHelper.pickRandomPhrase(night, backdrop).endsWith("/bg/clear-night.jpg"))
    }

    @Test
    fun unitMenuSwitchesToFahrenheitAndTheChoiceIsKept() {
        setLocation(38.70, -9.10) // Lisbon
        val screen = openScreen()
        waitFor("forecast") { screen.viewModel.currentConditions().value != null }
        // Opens the unit popup, which the screen keeps in adHelper.
        screen.binding.rlUnit.performClick()
        idle()
        val popup = screen.adHelper!!
        val rows = findList(popup.contentView)
        // The popup's list needs a layout before its row views exist and can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 600, 600)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // ℉
        idle()
        // Picking ℉ sets the unit in memory and stores it under KEY_WEATHER_UNIT.
        assertEquals(1, WeatherHelper.temperatureUnit)
        assertEquals(1, MmkvStore.getInt("KEY_WEATHER_UNIT", 0))
        assertFalse(popup.isShowing)
        // the open screen redraws in ℉: Lisbon's first day is 9..16 ℃, 48..61 ℉
        val shown = screen.viewModel.currentConditions().value!!
        // The big number is the rounded mean of the day's min and max: 48 and 61 give 54.5, which
        // Math.round turns into 55.
        assertEquals(Math.round((shown.temperature!!.min + shown.temperature!!.max) / 2f).toString(), screen.binding.highTempText.text.toString())
        assertEquals("℉", screen.binding.aqiValueText.text.toString())
        assertEquals("61°", (row(screen.binding.dailyList, 0) as ItemDailyWeatherBinding).maxTempText.text.toString())
        assertEquals("48°", (row(screen.binding.dailyList, 0) as ItemDailyWeatherBinding).minTempText.text.toString())

        // A new screen reads the stored unit, so it opens in ℉ without going through the menu.
        val again = openScreen()
        waitFor("forecast again") { again.viewModel.currentConditions().value != null }
        val now = again.viewModel.currentConditions().value!!
        val f = ((now.temperature!!.min + now.temperature!!.max) / 2f)
        assertEquals(Math.round(f).toString(), again.binding.highTempText.text.toString())
        assertEquals("℉", again.binding.aqiValueText.text.toString())
    }

    /**
     * Depth-first search for the first RecyclerView. A leaf that is not a ViewGroup throws on the
     * cast, runCatching turns that into null, and firstNotNullOf throws when no branch has a list.
     */
    private fun findList(view: View): RecyclerView =
        if (view is RecyclerView) view else (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i ->
            runCatching { findList(view.getChildAt(i)) }.getOrNull()
        }

    @Test
    fun secondRequestNearbyReusesTheCachedRequest() {
        setLocation(1.35, 103.82) // Singapore
        val first = openScreen()
        waitFor("forecast") { first.viewModel.currentConditions().value != null }
        // 0.002° of latitude is about 222 m and 0.001° of longitude near the equator about 111 m,
        // roughly 250 m in all.
        setLocation(1.352, 103.821) // about 250 m away
        val second = openScreen()
        waitFor("forecast again") { second.viewModel.currentConditions().value != null }
        @Suppress("UNCHECKED_CAST")
        val cached = MmkvStore.getObjectByType("KEY_WEATHER_CURR_REQ_CACHE", WeatherRequestCacheTypeB()) as ArrayList<AtmosphereRequest>
        // Only one entry holds the first fix's latitude, so the second request reused it instead
        // of adding its own.
        assertEquals(1, cached.size)
        assertEquals(1.35, cached[0].latitude!!, 1e-9)
    }

    @Test
    fun requestCacheRulesDistanceAndAge() {
        val now = System.currentTimeMillis()
        val a = AtmosphereRequest(38.72, -9.14, null, null)
        // Stores a as the first cached request.
        WeatherHelper.cacheLocationRequest(a)
        // 0.005° of latitude is about 560 m: the cached request stands in
        val near = AtmosphereRequest(38.725, -9.14, null, null).apply { timestamp = 0 }
        WeatherHelper.cacheLocationRequest(near)
        // near is rewritten in place to the cached coordinates and takes the cached entry's
        // timestamp.
        assertEquals(38.72, near.latitude!!, 1e-9)
        assertEquals(a.timestamp, near.timestamp)
        // 0.02° is about 2.2 km: a request of its own
        val far = AtmosphereRequest(38.74, -9.14, null, null)
        WeatherHelper.cacheLocationRequest(far)
        assertEquals(38.74, far.latitude!!, 1e-9)
        // an entry older than 7 days is dropped, not reused
        MmkvStore.putJson(arrayListOf(AtmosphereRequest(10.0, 10.0, null, null).apply { timestamp = now - 8L * 24 * 3600 * 1000 }), "KEY_WEATHER_CURR_REQ_CACHE")
        val later = AtmosphereRequest(10.001, 10.0, null, null)
        WeatherHelper.cacheLocationRequest(later)
        // The stale entry was not used: later keeps its own latitude and gets a fresh timestamp.
        assertEquals(10.001, later.latitude!!, 1e-9)
        assertTrue(later.timestamp >= now)
        // no location: nothing cached, the coordinates stay empty
        val none = AtmosphereRequest(-1000.0, -1000.0, null, null)
        WeatherHelper.cacheLocationRequest(none)
        // A -1000 coordinate is cleared to null instead of being cached.
        assertNull(none.latitude)
    }

    @Test
    fun homeCardGetsTheCurrentWeatherForTheLastPlace() {
        // Oslo's coordinates as the last stored place, which the home card reads in place of a
        // live fix.
        MmkvStore.put(59.91, "KEY_LAST_LOC_LAT")
        MmkvStore.put(10.75, "KEY_LAST_LOC_LON")
        MmkvStore.put(true, "SpPdqMTjjG")
        // Marks the guide as shown so MainActivity starts on the web fragment.
        LaunchFlags.setGuideShown()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val web = main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        // Asks the web fragment to load again so the weather request runs with the stored place.
        web.viewModel.reload()
        waitFor("home weather") { web.viewModel.weather.value != null }
        val current = web.viewModel.weather.value as DailyWeather
        // The city name from the response is stored for the card.
        assertEquals("Oslo", MmkvStore.getString("KEY_LAST_LOC_CITY", null))
        assertTrue(MmkvStore.has("KEY_CURRENT_WEATHER"))
        assertNotEquals("", current.temperature())
        // the card shows it: the hour's temperature of Oslo's -6..-1 ℃ day, and the place
        idle()
        val card = web.viewBinding!!.webHomeView.headerBinding.rlWeather
        val temp = card.requireViewById<android.widget.TextView>(R.id.tv_home_weather_temp).text.toString()
        assertEquals(current.temperature() + "℃", temp)
        // The card's number must lie within Oslo's -6..-1 ℃ day.
        assertTrue(temp, temp.removeSuffix("℃").toInt() in -6..-1)
        assertEquals("Oslo", card.requireViewById<android.widget.TextView>(R.id.tv_home_weather_city).text.toString())
    }

    @Test
    fun minuteTickReceiverRunsOnceInItsInterval() {
        // The static registered flag is reset by reflection, so run() registers the receiver even
        // if an earlier test already did.
        val registered = RefreshTask::class.java.getDeclaredField("registered").apply { isAccessible = true }
        (registered.get(RefreshTask) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        // With lastTickTime at 0, any handled tick shows as a change.
        TimeTickReceiver.lastTickTime = 0L
        RefreshTask.run()
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is TimeTickReceiver })
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        waitFor("tick handled") { TimeTickReceiver.lastTickTime != 0L }
        val first = TimeTickReceiver.lastTickTime
        // A second tick right after the first falls inside the receiver's interval.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        idle(500)
        // Looper time and wall time both pass, so a handled tick would have had its chance to
        // update lastTickTime.
        Thread.sleep(300)
        assertEquals(first, TimeTickReceiver.lastTickTime)
    }
}
