/*
 * Robolectric tests of SessionTracker's activity log and AnalyticsManager's event forwarding. The
 * first drives NewsListActivity through its lifecycle, checks the names the tracker recorded, then
 * overfills its event ring. The second feeds AnalyticsManager a mix of origins and names and reads
 * back what reached the measurement SDK.
 */
package activitylog

import android.os.Bundle
import app.analytics2.AnalyticsManager
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The activity log the application keeps, and the analytics connector (AnalyticsManager). */
@RunWith(RobolectricTestRunner::class)
class ActivityLogTest {

    @Test
    fun theApplicationLogsActivityLifecycleInARingOfFifty() {
        // the application sets the log up on itself; static state outlives each test's application,
        // so the singleton is bound again to this test's application
        assertTrue(app.core.AppHolder.application is com.web.devbroodyy.max.browser.BaseApplication)
        assertTrue(app.core.AppHolder.enabled)
        SessionTracker.instance = null
        val log = SessionTracker.getInstance()
        val controller = Robolectric.buildActivity(NewsListActivity::class.java).setup()
        val name = NewsListActivity::class.java.name
        assertEquals(name, log.createdActivityName)
        assertEquals(name, log.resumedActivityName)
        assertTrue(log.events.any { it.name == name && it.detail == "onCreate" })
        // The activity is expected to reach the destroyed list only after the full pause, stop and
        // destroy sequence.
        controller.pause().stop().destroy()
        assertTrue(log.destroyedNames.contains(name))

        // Sixty events go into a ring of fifty: the oldest ten, A0 to A9, are dropped, leaving A10
        // first and A59 last.
        repeat(60) { SessionTracker.recordEvent(log, "A$it", it.toLong(), "onResume") }
        assertEquals(50, log.events.size)
        assertEquals("A10", log.events.first.name)
        assertEquals("A59", log.events.last.name)
    }

    @Test
    fun analyticsManagerForwardsOnlyValidEvents() {
        val sdk = AppMeasurementSdk()
        val manager = AnalyticsManager(sdk)
        manager.forwardEvent("fcm", "_cmp", Bundle().apply { putString("campaign", "c1") })
        manager.forwardEvent("clx", "_ae", Bundle())
        // An unknown origin and an empty event name are both expected to be dropped, leaving only
        // the first two events.
        manager.forwardEvent("nobody", "_cmp", Bundle())
        manager.forwardEvent("fcm", "", Bundle())
        val events = sdk.loggedEvents
        assertEquals(listOf("fcm/_cmp", "clx/_ae"), events.map { it.origin + "/" + it.name })
        assertEquals("c1", events[0].params.getString("campaign"))
        // The clx event was sent with an empty Bundle, so this _r value of 1 must have been added
        // on the way.
        assertEquals(1L, events[1].params.getLong("_r"))
    }
}
