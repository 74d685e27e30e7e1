package events

import app.analytics3.EventReporter
import com.google.firebase.analytics.FirebaseAnalytics
import core.AppContext

/**
 * Screen events as the news screens log them (EventReporter), and the analytics session: [start]
 * (after a sign-in, AppInitializer.onLoginResponse) allows the analytics SDK to keep its data (the
 * analytics-storage consent).
 */
object Analytics {
    @JvmStatic
    fun logEvent(name: String, value: String?) = EventReporter.logEvent(name, value)

    @JvmStatic
    fun start() {
        runCatching {
            FirebaseAnalytics.getInstance(AppContext.application()).setConsent(
                mapOf(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED)
            )
        }
    }
}
