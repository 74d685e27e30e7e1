package app.reward

import android.util.Log

/** Told how a rewarded (or, with [kind] 16, the shorts interstitial) preload ended; it only logs. */
class RewardPreloadCallback(@JvmField val kind: Int) {
    fun onLoaded(slotId: String?) {
        Log.d("AdPreload", "reward($kind) loaded: $slotId")
    }

    fun onFailed(slotId: String?, message: String?) {
        Log.d("AdPreload", "reward($kind) failed: $slotId $message")
    }
}
