package app.util2

import startup.AppInitializer

/**
 * Reports this install's activation (user type) to the server at once, skipping the 24-hour
 * throttle: run after a sign-in answer when the advertising id is known and no earlier sign-in
 * was confirmed (AppInitializer.onLoginResponse).
 */
object ReportJob {

    @JvmStatic
    suspend fun run() {
        AppInitializer.reportUserType(true)
    }
}
