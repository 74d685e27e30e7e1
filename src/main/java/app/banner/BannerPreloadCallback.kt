package app.banner

import android.util.Log

/** Told how a banner preload ended; it only logs (nothing waits on a preload). */
class BannerPreloadCallback {
    fun onLoaded(slotId: String?) {
        Log.d("AdPreload", "banner loaded: $slotId")
    }

    fun onFailed(slotId: String?, message: String?) {
        Log.d("AdPreload", "banner failed: $slotId $message")
    }
}
