package app.insert

import android.util.Log

/** Told how an interstitial preload ended; it only logs (nothing waits on a preload). */
class InsertPreloadCallback {
    fun onLoaded(slotId: String?) {
        Log.d("AdPreload", "insert loaded: $slotId")
    }

    fun onFailed(slotId: String?, message: String?) {
        Log.d("AdPreload", "insert failed: $slotId $message")
    }
}
