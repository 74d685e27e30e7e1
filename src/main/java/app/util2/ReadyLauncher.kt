package app.util2

import android.app.Application
import ads.AdManager

/**
 * Gets the app ready for its first main screen when a sign-in answers before that screen was ever
 * shown (AppInitializer.onLoginResponse): the ad SDKs are set up, as the start screen does.
 */
object ReadyLauncher {

    @JvmStatic
    fun initialize(application: Application) {
        AdManager.initAds(application, "ready")
    }
}
