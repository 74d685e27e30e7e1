package app.ads

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The loaded sessions of each placement, as the frequency cap counts them. */
class SessionCache(private val cache: AdCacheStore = AdCacheStore.instance) {
    fun sessionsFor(placementKey: String): List<AdSession2> = cache.entries(placementKey)
}

/**
 * What a frequency-capped load needs: the [loader] that starts sessions, the loaded sessions
 * ([sessionCache]) of [placementKey], and how many of one network and level may be held at
 * once ([maxSessions]).
 */
class AdHelperHolder(@JvmField val placementKey: String, @JvmField val maxSessions: Int = 2) {
    @JvmField val loader = SessionLoader()
    @JvmField val sessionCache = SessionCache()
}

/** Resumes [continuation] once with the first answer (later answers are dropped). */
class CapListener(
    private val fired: AtomicBoolean,
    private val continuation: Continuation<Boolean>,
    private val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!fired.getAndSet(true)) continuation.resume(result)
    }
}

/**
 * The session listener of a frequency-capped load: a loaded session goes into the cache of the
 * holder's placement and the cap check answers true; a failed load answers false.
 */
class CapLoadListener(
    private val holder: AdHelperHolder,
    private val complete: (Boolean) -> Unit,
    private val item: AdItem,
    private val mode: Int
) : AdListener {
    override fun onLoadSuccess(session: AdSession2, item: AdItem) {
        AdCacheStore.instance.add(holder.placementKey, session)
        complete(true)
    }

    override fun onLoadFailed(session: AdSession2, item: AdItem, code: Int, message: String?) {
        complete(false)
    }
}
