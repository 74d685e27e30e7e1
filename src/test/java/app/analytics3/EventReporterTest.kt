/*
 * Robolectric tests of EventReporter against the Firebase, Facebook and AppsFlyer SDKs, run in a
 * plain Application. setUp empties each SDK's logged events and EventReporter's blockedEvents set,
 * because both persist between tests. Each test then calls one EventReporter entry point and
 * checks what the SDKs recorded.
 */
package app.analytics3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventReporterTest {
    private lateinit var firebase: FirebaseAnalytics

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        firebase = FirebaseAnalytics.getInstance(context)
        firebase.clearLoggedEvents()
        AppEventsLogger.clearLoggedEvents()
        AppsFlyerLib.getInstance().clearLoggedEvents()
        // Without this, a name blocked in one test would also be dropped in every test after it.
        EventReporter.blockedEvents.clear()
    }

    @Test
    fun anEventWithItsArgumentReachesTheThreeSdks() {
        EventReporter.logEventWithArg("ZB_push_show", "download")
        val event = firebase.loggedEvents.single()
        assertEquals("ZB_push_show", event.name)
        assertEquals("download", event.params.getString(EventReporter.PARAM_VALUE))
        assertEquals("ZB_push_show", AppEventsLogger.getLoggedEvents().single().name)
        // AppsFlyer gets the argument in its values map under the same PARAM_VALUE key that
        // Firebase uses in its Bundle.
        assertEquals("download", AppsFlyerLib.getInstance().loggedEvents.single().values[EventReporter.PARAM_VALUE])
    }

    @Test
    fun anEventWithoutArgumentHasNoParameters() {
        EventReporter.logEvent("ZB_Open_pg_show", null)
        // With a null argument Firebase receives no Bundle at all, not an empty one.
        assertNull(firebase.loggedEvents.single().params)
    }

    @Test
    fun blockedEventsAreDropped() {
        EventReporter.blockedEvents.add("XB_novideo_popup_report")
        EventReporter.logEvent("XB_novideo_popup_report", null)
        // The unblocked name sent through report is the only event logged, so blocking drops just
        // the listed name.
        EventReporter.report("ZB_Brow_pg_enter", null)
        assertEquals(listOf("ZB_Brow_pg_enter"), firebase.loggedEvents.map { it.name })
    }

    @Test
    fun aFirstTimeFlagEventIsSentOnce() {
        // Two calls with the same flag and name must give a single event; the second is expected
        // to be suppressed.
        EventReporter.logFlagEvent(0, "ZB_First_view_open")
        EventReporter.logFlagEvent(0, "ZB_First_view_open")
        assertEquals(1, firebase.loggedEvents.count { it.name == "ZB_First_view_open" })
    }

    @Test
    fun reportFromPutsThePlaceUnderFrom() {
        EventReporter.reportFrom("ZB_Browser_confirm_popup_rename", "tutorial")
        // reportFrom puts its second argument under PARAM_FROM, not under PARAM_VALUE as
        // logEventWithArg does.
        assertEquals("tutorial", firebase.loggedEvents.single().params.getString(EventReporter.PARAM_FROM))
    }
}
