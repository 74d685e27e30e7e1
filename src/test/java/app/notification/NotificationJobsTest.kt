/*
 * Drives the app's notification paths under Robolectric against a BackendServer started for each
 * test: the tools notification that the main screen posts, pushes handed to
 * FirebaseCMService.onMessageReceived, the notification test screen and FloatingWindowService's
 * window. Background work is awaited by polling the shadow NotificationManager while advancing the
 * main looper. Taps are replayed by pulling the PendingIntent out of a notification's RemoteViews
 * and launching it through StartActivity and then MainActivity. setUp grants the notification
 * permission, writes a fixed set of stored values, clears posted notifications and pins the
 * reported memory, so each test starts from the same state; tearDown stops the server.
 */
package app.notification

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.widget.RemoteViews
import androidx.test.core.app.ApplicationProvider
import app.api.model.ApiClient
import app.api.server.BackendServer
import app.file.model.MsBaseInfo
import app.util2.AppUtils
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity
import com.google.firebase.messaging.RemoteMessage
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import com.web.devbroodyy.max.browser.notify.FloatingWindowService
import com.web.devbroodyy.max.browser.notify.NotiTestActivity
import com.web.devbroodyy.max.browser.ui.mine.btnTestNoti
import com.web.devbroodyy.max.browser.notify.service.FirebaseCMService
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import com.web.devbroodyy.max.browser.ui.task.TaskActivity
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import com.web.devbroodyy.max.browser.weather.aqiValueText
import com.web.devbroodyy.max.browser.weather.conditionText
import com.web.devbroodyy.max.browser.weather.highTempText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** The tools notification, pushes through the FCM stand-in, the test screen, the floating window. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    /**
     * The getter runs on each access and is not cached, so every use gets the Robolectric
     * application of the current test.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    private val nm get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Created in setUp and stopped in tearDown; the token test reads its reports to see what the
     * app sent.
     */
    private lateinit var server: BackendServer

    /**
     * Advances the main looper's clock by the given seconds and runs whatever falls due, so posted
     * delays finish without real waiting.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits (up to 20 s) for background work to post notification [id]. */
    private fun awaitNotification(id: Int): Notification? {
        // Each of the 200 rounds sleeps 100 ms of real time for background threads, then advances
        // the looper one simulated second. The wait ends as soon as the notification appears, and
        // gives up after about 20 s of sleep; the final lookup returns null if nothing was posted.
        repeat(200) {
            shadowOf(nm).getNotification(id)?.let { return it }
            Thread.sleep(100)
            idle()
        }
        return shadowOf(nm).getNotification(id)
    }

    /** The intent that a tap on view [viewId] of [views] sends (its setOnClickPendingIntent). */
    private fun tapIntent(views: RemoteViews, viewId: Int): Intent {
        // RemoteViews keeps its click handlers as private action objects in mActions. Reading that
        // list by reflection finds the tap target without rendering or clicking the view.
        val field = RemoteViews::class.java.getDeclaredField("mActions").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val actions = field.get(views) as List<Any>
        for (action in actions) {
            // Only click-response actions carry a PendingIntent, so every other action class is
            // skipped.
            if (!action.javaClass.name.endsWith("SetOnClickResponse")) continue
            val id = fieldOf(action, "mViewId") as Int
            if (id != viewId) continue
            // The response object holds the PendingIntent, and Robolectric's shadow of it returns
            // the Intent it was created with.
            val response = fieldOf(action, "mResponse")!!
            val pending = fieldOf(response, "mPendingIntent") as android.app.PendingIntent
            return shadowOf(pending).savedIntent
        }
        // Reached when no click action targets viewId, so a missing button fails the test and
        // names its id.
        throw AssertionError("no tap intent on view $viewId")
    }

    /**
     * getDeclaredField only sees fields declared by that exact class, so the lookup starts at the
     * object's class and climbs superclasses. A failed lookup is swallowed by runCatching and the
     * loop moves up; NoSuchFieldException is thrown once the parent of Object, null, is reached.
     */
    private fun fieldOf(obj: Any, name: String): Any? {
        var c: Class<*>? = obj.javaClass
        while (c != null) {
            runCatching { return c!!.getDeclaredField(name).apply { isAccessible = true }.get(obj) }
            c = c.superclass
        }
        throw NoSuchFieldException(name)
    }

    /** Opens [tap] as the system would (StartActivity), follows it to the main screen: the screen that opens next. */
    private fun openThroughStart(tap: Intent): String? = openedThroughStart(tap)?.component?.className

    /**
     * Returns the first explicit intent that MainActivity starts after StartActivity hands over to
     * it, or null if there is none. The caller's intent must target StartActivity.
     */
    private fun openedThroughStart(tap: Intent): Intent? {
        assertEquals(StartActivity::class.java.name, tap.component?.className)
        val startC = Robolectric.buildActivity(StartActivity::class.java, tap).setup()
        // Four simulated seconds let StartActivity's hand-off run before its next started activity
        // is read.
        idle(4)
        val main = shadowOf(startC.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        val homeC = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        idle(2)
        var next = shadowOf(homeC.get()).nextStartedActivity
        // Started intents without a component name no screen of the app, so they are skipped until
        // an explicit one is found or the queue is empty.
        while (next != null && next.component == null) next = shadowOf(homeC.get()).nextStartedActivity
        // Both activities are torn down before returning, so a second call in the same test builds
        // fresh instances.
        homeC.pause().stop().destroy()
        startC.pause().stop().destroy()
        return next
    }

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // These stored values and the guide flag are written before any screen is built, so
        // start-up code reads the same settings in every test.
        MmkvStore.put(true, "SpPdqMTjjG")
        MmkvStore.put(true, "hnpudsOXzgmD")
        LaunchFlags.setGuideShown()
        MmkvStore.put(false, "uCbiwjsLVo")
        // Reset so that a value left set by an earlier test does not carry into this one.
        NotificationHelper2.notificationActive.set(false)
        // Removes posted notifications, so the checks on allNotifications and on specific ids only
        // see what this test posts.
        nm.cancelAll()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 3 shl 30 is 3 GiB available and 8 shl 30 is 8 GiB total. That leaves 5 GiB in use, 5/8
        // or 62.5 %, which the RAM push test reads as 62.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 3L shl 30; totalMem = 8L shl 30 })
    }

    @After
    fun tearDown() {
        server.stop()
        ApiClient.baseUrl = null
    }

    @Test
    fun toolsNotificationButtonsOpenTheirScreens() {
        // from the start: the main screen's web tab posts it (dailyResetCoroutine)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Building MainActivity is enough to post the notification; the activity is torn down only
        // after the notification is seen.
        val posted = awaitNotification(NotificationHelper.notifyId)!!
        first.pause().stop().destroy()
        assertNotNull("tools notification posted", posted)
        // Masks the ongoing bit out of the flags; a non-zero result means the notification is
        // ongoing and cannot be swiped away.
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("service", posted.channelId)
        // Both buttons live in the collapsed contentView. Each tap intent is replayed through
        // StartActivity to the screen that MainActivity opens.
        val views = posted.contentView
        // the junk button opens the cleaner, the memory button the process screen
        assertEquals(GarbageActivity::class.java.name, openThroughStart(tapIntent(views, R.id.relative_layout_8)))
        assertEquals(TaskActivity::class.java.name, openThroughStart(tapIntent(views, R.id.relative_layout_9)))
    }

    @Test
    fun theScanShortcutOpensTheScanner() {
        // The shortcut carries TYPE_PROCESS, and its intent is opened like a notification tap to
        // reach the scanner.
        val scan = AppUtils.buildShortcut(app, "scan", R.string.shortcut_scan, R.drawable.ic_shortcut_scan, NotificationHelper.TYPE_PROCESS)
        assertEquals(FocusActivity::class.java.name, openThroughStart(scan.intent!!))
    }

    @Test
    fun toolsNotificationNeedsThePermission() {
        // Denied after setUp granted it, so buildNotification must return null and nothing may be
        // posted.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertNull(NotificationHelper2.buildNotification(true))
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }

    @Test
    fun pushFromTheStandInPostsTheRamBoostAndItsTapOpensTheProcessScreen() {
        // Robolectric creates the service, and onMessageReceived is called on it directly; the
        // message's data map holds only a type, given as a string.
        val service = Robolectric.buildService(FirebaseCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("type" to NotificationHelper.TYPE_BOOST_HOME.toString())))
        val posted = awaitNotification(NotificationHelper.NOTIFY_ID_RAM)
        assertNotNull("RAM push posted", posted)
        // 3 of 8 GB free: 62 % used (not 100 %, an integer division)
        assertTrue(posted!!.tickerText.toString(), posted.tickerText.contains("62%"))
        // R.id.btn is the push's button; its intent must lead through StartActivity to
        // TaskActivity.
        assertEquals(TaskActivity::class.java.name, openThroughStart(tapIntent(posted.contentView, R.id.btn)))
    }

    @Test
    fun newsPushTapOpensItsArticle() {
        val service = Robolectric.buildService(FirebaseCMService::class.java).create().get()
        val push = RemoteMessage(mapOf("type" to NotificationHelper.TYPE_NEWS.toString()))
        // the day's first news push is today in history; the next one is a recommended article
        service.onMessageReceived(push)
        // dated by its article's day (the server's publish times are in seconds), not in January 1970
        val date = awaitNotification(NotificationHelper.NOTIFY_ID_NEWS)!!.contentView.apply(app, android.widget.FrameLayout(app)).findViewById<android.widget.TextView>(R.id.date)!!.text
        // Each candidate second count is multiplied by 1000 for SimpleDateFormat, which formats
        // milliseconds in the default time zone. The shown date must equal one of the four
        // results.
        assertTrue("$date", listOf(1736899200L, 1747699200L, 1756684800L, 1765324800L).map { java.text.SimpleDateFormat("MM/dd").format(it * 1000) }.contains("$date"))
        // Cleared so that awaitNotification finds the second post under the same NOTIFY_ID_NEWS,
        // not the first one.
        nm.cancelAll()
        service.onMessageReceived(push)
        val posted = awaitNotification(NotificationHelper.NOTIFY_ID_NEWS)!!
        val tap = tapIntent(posted.contentView, R.id.btn)
        assertEquals(NotificationHelper.TYPE_NEWS, tap.getIntExtra(NotificationHelper.KEY_NOTIFY_TYPE, 0))
        // The extra is a JSON object with first and second fields, and the article screen must
        // receive these same values in its extras.
        val article = org.json.JSONObject(tap.getStringExtra(NotificationHelper.KEY_NOTIFY_OTHER)!!)
        val opened = openedThroughStart(tap)!!
        assertEquals(com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity::class.java.name, opened.component?.className)
        assertEquals(article.getLong("first"), opened.getLongExtra("CHnPgtxJPy", -1))
        assertEquals(article.getString("second"), opened.getStringExtra("xkTNyEMonr"))
    }

    @Test
    fun weatherPushShowsTheWeatherOfThePlaceThatTheWeatherScreenFound() {
        // online, at Singapore (25..31 ℃): the user opens the weather screen, which locates and shows the place
        com.web.devbroodyy.max.browser.ui.news.deviceOnline(true)
        // Location permission, an enabled GPS provider and a fresh last-known fix let
        // WeatherActivity locate the device under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 1.30; longitude = 103.85; time = System.currentTimeMillis()
        })
        val weather = Robolectric.buildActivity(WeatherActivity::class.java).setup()
        val screen = weather.get().binding
        // Runs up to 200 rounds of 100 ms sleep plus one simulated looper second each, until the
        // condition text reads Singapore and a high temperature is shown. Rounds after that do
        // nothing.
        repeat(200) { if (screen.conditionText.text.toString() != "Singapore" || screen.highTempText.text.isEmpty()) { Thread.sleep(100); idle() } }
        weather.pause().stop().destroy()
        assertEquals("Singapore", screen.conditionText.text.toString())
        // later, in a new process (no fix held) and past the hour of the cached answer: the push asks for the stored place
        location.LocationHelper::class.java.getDeclaredField("lastLocation").apply { isAccessible = true }.set(null, null)
        // Removing the cache time makes the push ask the server; the assertion after the post
        // checks that the key was written again.
        MmkvStore.remove("KEY_WEATHER_CACHE_TIME")
        val service = Robolectric.buildService(FirebaseCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("type" to NotificationHelper.TYPE_WEATHER.toString())))
        val posted = awaitNotification(NotificationHelper.weatherNotifyId)
        assertNotNull("weather push posted", posted)
        assertTrue("answered by the server and cached anew", MmkvStore.has("KEY_WEATHER_CACHE_TIME"))
        // it shows what the screen showed: the place and its temperature in the app's unit
        val shown = posted!!.contentView.apply(app, android.widget.FrameLayout(app))
        val text = { id: Int -> shown.requireViewById<android.widget.TextView>(id).text.toString() }
        // The notification's temperature text followed by its unit text must equal the screen's
        // highTempText followed by its aqiValueText.
        assertEquals(screen.highTempText.text.toString() + screen.aqiValueText.text, text(R.id.tv_temp) + text(R.id.tv_temp_simbol))
        assertEquals("Singapore", text(R.id.tv_weather_phrase))
    }

    @Test
    fun pushesThatNameNothingPostNothing() {
        val service = Robolectric.buildService(FirebaseCMService::class.java).create().get()
        // Three pushes are sent: one with no type key, one with an unknown type and one with
        // DRAMA_PUSH_TYPE; none of them may post.
        service.onMessageReceived(RemoteMessage(mapOf("pkg" to "x.y")))
        service.onMessageReceived(RemoteMessage(mapOf("type" to "99")))
        service.onMessageReceived(RemoteMessage(mapOf("type" to NotificationHelper.DRAMA_PUSH_TYPE.toString())))
        // Half a second of real time plus one looper second give any background post time to
        // appear before the empty check.
        Thread.sleep(500)
        idle()
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        // a token is kept for the next sign-in
        service.onNewToken("tok-1")
        assertEquals("tok-1", MmkvStore.getString(FirebaseCMService.KEY_FCM_TOKEN, null))
        // Waits up to about 20 s for the server to record a report; later rounds do not sleep once
        // reports is non-empty.
        repeat(200) { if (server.reports.isEmpty()) Thread.sleep(100) }
        assertTrue("token sent to the server", server.reports.toString().contains("tok-1"))
    }

    @Test
    fun minimalOngoingNotificationCarriesItsId() {
        // runBlocking runs the suspend function to completion on this thread, so the post is done
        // before the checks and nothing needs to be awaited.
        runBlocking { notiPostCoroutine() }
        val posted = shadowOf(nm).allNotifications.single()
        val id = shadowOf(nm).activeNotifications.single().id
        // The id comes from a range, so only its bounds and its echo in the text are checked.
        assertTrue(id in 1000..1999)
        assertEquals("Notification$id", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    @Test
    fun testScreenPostsThePushOfEachRow() {
        // opened from the debug screen's "test notifications" button
        val test = Robolectric.buildActivity(com.web.devbroodyy.max.browser.ui.mine.TestActivity::class.java).setup().get()
        // The button starts NotiTestActivity, and the intent it started is reused to build that
        // screen.
        test.binding.btnTestNoti.performClick()
        val open = shadowOf(test).nextStartedActivity
        assertEquals(NotiTestActivity::class.java.name, open?.component?.className)
        val screen = Robolectric.buildActivity(NotiTestActivity::class.java, open).setup().get()
        val b = screen.requireBinding()
        // The first click must turn the delay on and show true in the row; a second click on the
        // same row comes before row 7 is tapped.
        b.textView3.performClick()
        assertTrue(screen.delayEnabled)
        assertTrue(b.textView3.text.contains("true"))
        b.textView3.performClick()
        // row 7: the private-browsing push
        b.textView13.performClick()
        // Waits for the private-browsing notification by its id, polling as for the background
        // pushes.
        assertNotNull(awaitNotification(NotificationHelper.NOTIFY_ID_PRIVATE))
        // row 9: the weather push's row says what it posts
        assertEquals(app.getString(R.string.push_test_weather), b.textView15.text.toString())
    }

    @Test
    fun floatingWindowDragsSnapsAndCloses() {
        val show = Intent(app, FloatingWindowService::class.java).setAction(FloatingWindowService.ACTION_SHOW)
            .putExtra("extra_video_path", "/sdcard/Movies/clip.mp4").putExtra("KEY_PLAYSTATE", false)
            .putExtra("extra_ms_info", MsBaseInfo("/sdcard/Movies/clip.mp4"))
        // create runs onCreate; onStartCommand is then called by hand with the same intent to show
        // the window.
        val controller = Robolectric.buildService(FloatingWindowService::class.java, show).create()
        val service = controller.get()
        service.onStartCommand(show, 0, 1)
        val view = service.view
        assertNotNull("window shown", view)
        // isRunning is a static flag, read on the class and not on this instance.
        assertTrue(FloatingWindowService.isRunning)
        val params = service.layoutParams!!
        val width = app.resources.displayMetrics.widthPixels
        val x0 = params.x
        // drag to the left half: the window follows, then snaps to the left edge
        view!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600f, 400f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 600f - width, 500f, 0))
        assertEquals(x0 - width, params.x)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 600f - width, 500f, 0))
        // 400 ms of looper time let the snap run until the window rests at the left edge, x 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0, params.x)
        // the compact button returns to the full player
        val binding = FloatingWindowService::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(service)
        (binding as com.web.devbroodyy.max.browser.databinding.ViewFloatVideoBinding).idCompact.performClick()
        // The player is started from the service, so its intent is read from the application's
        // shadow.
        val back = shadowOf(app).nextStartedActivity
        assertEquals(VideoOpenActivity::class.java.name, back?.component?.className)
        // with the video the player needs and where the window was
        assertEquals("/sdcard/Movies/clip.mp4", (back!!.getSerializableExtra("data") as MsBaseInfo).path)
        // Only the presence of seek is checked, not its value.
        assertTrue(back.hasExtra("seek"))
        // the player screen coming back closes the window
        service.onStartCommand(Intent(FloatingWindowService.ACTION_HIDE), 0, 3)
        assertNull(service.view)
        assertFalse(FloatingWindowService.isRunning)
    }

    @Test
    fun floatingWindowTakesAnotherVideoWhileItShows() {
        val show = Intent(app, FloatingWindowService::class.java).setAction(FloatingWindowService.ACTION_SHOW)
            .putExtra("extra_video_path", "/sdcard/Movies/clip.mp4").putExtra("KEY_PLAYSTATE", false)
        // startCommand replays the creating intent, so the window is already shown when the second
        // command arrives.
        val service = Robolectric.buildService(FloatingWindowService::class.java, show).create().startCommand(0, 1).get()
        idle()
        // the window is up (its service started) when the player hands it the next video
        service.onStartCommand(Intent(show).putExtra("extra_video_path", "/sdcard/Movies/next.mp4"), 0, 2)
        assertNotNull(service.view)
        assertEquals("/sdcard/Movies/next.mp4", service.videoPlayViewHolder.mediaUrl)
        service.onStartCommand(Intent(FloatingWindowService.ACTION_HIDE), 0, 3)
        assertFalse(FloatingWindowService.isRunning)
    }
}
