package app.drama

import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity
import kotlinx.coroutines.delay

/** How often the drama player's native ad card is refreshed. */
const val NATIVE_AD_REFRESH_MS = 30_000L

/** Waits one refresh period, then asks for a fresh native ad. */
suspend fun DramaDetailActivity.monitorNativeAd() {
    delay(NATIVE_AD_REFRESH_MS)
    showNativeAd(true)
}

/** After each native ad request: the refresh timer starts over. */
suspend fun DramaDetailActivity.onNativeAdRequested() {
    restartNativeAdJob()
}

/** Back on screen: playback and its progress timer continue, the ads come back and the controls hide again later. */
suspend fun DramaDetailActivity.resumeDramaPage() {
    pauseState = 0
    playerFragment?.startPlay()
    startCountdown(binding.progressBar.progress * 1000L)
    showNativeAd(false)
    if (needBannerReload) showBanner(false)
    handler.removeCallbacks(autoHideRunnable)
    handler.postDelayed(autoHideRunnable, DetailClickListener.AUTO_HIDE_MS)
}

/** Moves the progress bar and the time once a second from [startMs] while the page plays. */
suspend fun DramaDetailActivity.runProgressTimer(startMs: Long) {
    var position = startMs
    while (true) {
        binding.progressBar.progress = (position / 1000L).toInt()
        binding.timeText.text = formatTime2(position)
        delay(1000L)
        if (pauseState == 0) position += 1000L
    }
}
