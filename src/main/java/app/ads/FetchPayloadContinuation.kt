/*
 * Wraps TPSplash's callback-based getPayload in a suspending call that resumes with a string
 * through PayloadCallback.
 */
package app.ads

import app.data.PayloadCallback
import com.tradplus.ads.open.splash.TPSplash
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TPSplash.fetchPayload(placementId: String, adName: String): String {
    return suspendCancellableCoroutine { continuation ->
        val isCoroutineReturn = AtomicBoolean(false)
        this.getPayload(PayloadCallback(isCoroutineReturn, placementId, adName, continuation))
    }
}
