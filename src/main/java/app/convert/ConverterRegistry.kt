package app.convert

import android.util.Log

/**
 * The preload callback of the open-format slot used for interstitials (kind 16); it only logs.
 * (Not the database converters, which are app.converter.ConverterRegistry.)
 */
class ConverterRegistry(@JvmField val kind: Int) {
    fun onLoaded(slotId: String?) {
        Log.d("AdPreload", "open-as-insert loaded: $slotId")
    }

    fun onFailed(slotId: String?, message: String?) {
        Log.d("AdPreload", "open-as-insert failed: $slotId $message")
    }
}
