package app.data

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.mediation.InitializationCompleteCallback

/**
 * Hands a mediation adapter's start-up result on to [callback], and logs a failure with the
 * [context]'s package for the ad logs.
 */
class InitCallbackAdapter(
    private val context: Context,
    private val callback: InitializationCompleteCallback?,
) : InitializationCompleteCallback {
    override fun onInitializationSucceeded() {
        callback?.onInitializationSucceeded()
    }

    override fun onInitializationFailed(error: String) {
        Log.w("Mediation", "${context.packageName}: adapter start failed: $error")
        callback?.onInitializationFailed(error)
    }
}
