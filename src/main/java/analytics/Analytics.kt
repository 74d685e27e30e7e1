package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import core.AppContext

/**
 * The analytics session: [start] (after a sign-in, AppInitializer.onLoginResponse) allows the
 * analytics SDK to keep its data (the analytics-storage consent).
 */
object Analytics {

    @JvmStatic
    fun start() {
        runCatching {
            FirebaseAnalytics.getInstance(AppContext.application()).setConsent(
                mapOf(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED)
            )
        }
    }
}
