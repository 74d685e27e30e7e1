/*
 * Turns the callback-based getPayload of a TPInterstitial into a suspending call: the caller stays
 * suspended until PayloadCallback, which holds the continuation and a shared AtomicBoolean,
 * resumes it.
 */
package app.ads

import app.data.PayloadCallback
import com.tradplus.ads.open.interstitial.TPInterstitial
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean

suspend fun TPInterstitial.fetchPayload(placementId: String, flatPayload: String): Any? =
    suspendCancellableCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        getPayload(
            PayloadCallback(
                resumed = resumed,
                placementId = placementId,
                flatPayload = flatPayload,
                continuation = continuation
            )
        )
    }
