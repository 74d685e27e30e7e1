/*
 * Robolectric tests walk the app's launch flow one screen at a time. Each activity is built with
 * setup(), the intent it starts is read, and the next activity is built from that intent, so
 * extras pass along just as the app sends them. Stored flags in MmkvStore and LaunchFlags decide
 * which branch StartActivity takes, so tests for returning users set them before building it.
 * Delays are simulated by idling the paused main looper for set spans of time. BaseApplication and
 * AppUtils statics outlive a single test, so tests reset the ones they depend on.
 */
package com.web.devbroodyy.max.browser.ui.start

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.util2.AppUtils
import app.util2.MmkvStore
import app.browser.actions.WebFragment
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.LaunchFlags
import utils.SearchUrlBuilder
import java.time.Duration

/** The start path as a user goes through it: splash, permission prompt, first-run guide, main screen, links. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * A getter rather than a stored value, so every access asks Robolectric for the application it
     * created for the current test.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Moves the main looper's clock forward by the given seconds and runs every task due in that
     * span, delayed posts included; this is how the splash and other timers get to fire.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Takes the next recorded started intent off the queue, so a second call returns the one after
     * it or null.
     */
    private fun nextStarted(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun applicationSetsUpAndTracksActivities() {
        assertTrue(app is BaseApplication)
        // setup() runs create, start and resume, so by now the application should have registered
        // the activity and count the app as in the foreground.
        val c = Robolectric.buildActivity(StartActivity::class.java).setup()
        assertTrue(BaseApplication.activities.contains(c.get()))
        assertTrue(BaseApplication.isInForeground)
        assertEquals(c.get(), BaseApplication.current())
        assertTrue(BaseApplication.findActivity(StartActivity::class.java))
    }

    @Test
    fun firstLaunchAsksPermissionThenGuideThenMain() {
        val c = Robolectric.buildActivity(StartActivity::class.java).setup()
        val splash = c.get()
        // Three simulated seconds are enough for the splash to reach the notification prompt;
        // lastRequestedPermission is null if no requestPermissions call was recorded.
        idle(3)
        val asked = shadowOf(splash).lastRequestedPermission
        assertNotNull("notification permission asked", asked)
        assertTrue(asked!!.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // the user answers the prompt
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Five more seconds let the splash finish its wait and hand off to the guide.
        idle(5)
        val next = nextStarted(splash)
        assertEquals(StartNextActivity::class.java.name, next?.component?.className)

        // Built from the recorded intent so the guide receives whatever extras the splash put on
        // it.
        val guide = Robolectric.buildActivity(StartNextActivity::class.java, next).setup().get()
        // The button both marks the guide as shown and starts MainActivity; the next two checks
        // confirm each effect.
        guide.binding.button.performClick()
        assertTrue(LaunchFlags.isGuideShown())
        val main = nextStarted(guide)
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // The assertion message ties this key to the first-launch mark, so it is set once
        // MainActivity has been created.
        assertTrue("first launch marked done", MmkvStore.getBoolean("SpPdqMTjjG", false))
        idle(3)
        // the main screen shows the web tab's home page: search bar and shortcut grid
        val web = home.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        val homeView = web.viewBinding!!.webHomeView
        assertTrue(homeView.isShown)
        assertTrue(homeView.headerBinding.searchBar.isShown)
        assertTrue(homeView.headerBinding.suggestionList.adapter!!.itemCount >= 1)
        // a tap on the grid's first tile (recommended sites, the only one on a first launch) opens its screen
        val grid = homeView.headerBinding.suggestionList
        // RecyclerView creates view holders only during layout, so the grid is measured at 1080 px
        // wide with height capped at 1920 and then laid out at its measured height; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        // With this check on, starting an activity that is not declared in the manifest throws
        // instead of recording an intent, so the tap below would fail.
        shadowOf(app).checkActivities(true) // the screen must be declared in the manifest
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(RecommendWebsitesActivity::class.java.name, nextStarted(home)?.component?.className)
    }

    @Test
    fun laterLaunchGoesStraightToMain() {
        // Presetting these stored values and the guide flag makes StartActivity see a returning
        // user; four seconds of idling then cover the splash wait.
        MmkvStore.put(true, "SpPdqMTjjG")
        MmkvStore.put(true, "hnpudsOXzgmD")
        LaunchFlags.setGuideShown()
        val c = Robolectric.buildActivity(StartActivity::class.java).setup()
        idle(4)
        val next = nextStarted(c.get())
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun theSplashClosesOnceTheMainScreenCoversIt() {
        MmkvStore.put(true, "SpPdqMTjjG")
        MmkvStore.put(true, "hnpudsOXzgmD")
        LaunchFlags.setGuideShown()
        val c = Robolectric.buildActivity(StartActivity::class.java).setup()
        // Polls every 100 ms of simulated time, for at most 100 rounds (10 s), and stops at the
        // first started intent.
        val next = (1..100).firstNotNullOfOrNull { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nextStarted(c.get()) }
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // Pausing, losing focus and stopping the splash is what happens when MainActivity covers
        // it; after four seconds the splash is expected to have finished itself.
        c.pause().windowFocusChanged(false).stop() // the main screen covers the splash
        idle(4)
        assertTrue("back from the main screen must not land on the splash", c.get().isFinishing)
    }

    @Test
    fun aSwitchTurnedOffAfterTheNoticeIsStillOffWhenTheAppStartsAgain() {
        MmkvStore.put(true, "SpPdqMTjjG")
        MmkvStore.put(true, "hnpudsOXzgmD")
        LaunchFlags.setGuideShown()
        // a notice that an earlier test's main screen left up
        AppUtils.permissionNoticeDialog = null
        // Clearing both statics lets this test's MainActivity show the permission notice again.
        AppUtils.noticeDialogShown = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Two seconds let MainActivity post and show the notice; the !! below fails if no fragment
        // carries that tag.
        idle(2)
        val notice = main.get().supportFragmentManager.findFragmentByTag("PermissionNoticeDialog")!!
        notice.requireView().findViewById<View>(R.id.divider_view)!!.performClick() // Allow
        // The switch is changed only after the notice is accepted, which is the order the test
        // name describes; the final assertion expects it to read off.
        Screens.openToolsMenu(main.get()).binding!!.llAdBlock.performClick()
        // Destroying the first MainActivity means the second one, reached through StartActivity,
        // has to read the stored switch state instead of any state held in memory.
        main.pause().stop().destroy()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        idle(4)
        val again = Robolectric.buildActivity(MainActivity::class.java, nextStarted(start.get())).setup().get()
        idle(2)
        assertFalse(Screens.openToolsMenu(again).binding!!.adBlockSwitch.isChecked)
    }

    @Test
    fun viewLinkOpensWebActivityWhenAppReady() {
        MmkvStore.put(true, "SpPdqMTjjG")
        // With isReady set, StartActivity forwards the link during setup(); no looper idling comes
        // between setup and the read of the started intent.
        BaseApplication.isReady = true
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:9/example-com/page"))
            .setClassName(app, StartActivity::class.java.name)
        val c = Robolectric.buildActivity(StartActivity::class.java, link).setup()
        val next = nextStarted(c.get())
        assertEquals(WebActivity::class.java.name, next?.component?.className)
        // The link is carried to WebActivity under the extra key kQFScjjLwp.
        assertEquals("http://127.0.0.1:9/example-com/page", next?.getStringExtra("kQFScjjLwp"))
        val web = Robolectric.buildActivity(WebActivity::class.java, next).setup().get()
        // The shadow WebView records the last loadUrl argument, which shows that WebActivity loads
        // the link it was given.
        assertEquals("http://127.0.0.1:9/example-com/page", shadowOf(web.binding.webView).lastLoadedUrl)
        // isReady is static, so it is cleared here to keep it out of later tests.
        BaseApplication.isReady = false
    }

    @Test
    fun pushType100OpensWebActivity() {
        MmkvStore.put(true, "SpPdqMTjjG")
        // A push-style intent: type "100" sends link_url to WebActivity, again with no idling
        // before the read.
        val push = Intent(app, StartActivity::class.java).putExtra("type", "100").putExtra("link_url", "http://127.0.0.1:9/example-org/")
        val c = Robolectric.buildActivity(StartActivity::class.java, push).setup()
        val next = nextStarted(c.get())
        assertEquals(WebActivity::class.java.name, next?.component?.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, next).setup().get()
        assertEquals("http://127.0.0.1:9/example-org/", shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun sharedTextOpensItsLinkOrItsSearchInMain() {
        // The link sits in the middle of the text; the expected extra is only the URL, with the
        // surrounding words such as "now" dropped.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "look at this http://127.0.0.1:9/example-net/a?b=1 now")
            .setClassName(app, OpenSharingActivity::class.java.name)
        val a = Robolectric.buildActivity(OpenSharingActivity::class.java, share).setup().get()
        val next = nextStarted(a)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals("http://127.0.0.1:9/example-net/a?b=1", next?.getStringExtra("KEY_INTENT_URL"))
        // OpenSharingActivity finishes itself once it has forwarded the link.
        assertTrue(a.isFinishing)

        // A text without a link is searched.
        val words = Intent(share).putExtra(Intent.EXTRA_TEXT, "harbor tide times")
        val b = Robolectric.buildActivity(OpenSharingActivity::class.java, words).setup().get()
        // Compared against SearchUrlBuilder's output, so the check still holds whichever search
        // URL the builder produces.
        assertEquals(SearchUrlBuilder.build("harbor tide times"), nextStarted(b)?.getStringExtra("KEY_INTENT_URL"))
    }
}
