/*
 * Waits four seconds, then mutes all app ad audio, but only once the ad SDK reports ready.
 */
package app.ads

import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.delay

internal suspend fun muteAds() {
    delay(4_000L)
    if (!AdSdkGlobals.isAdSdkReady) return

    MobileAds.setAppMuted(true)
    MobileAds.setAppVolume(0.0f)
}
