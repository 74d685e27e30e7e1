package shortplay

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.suspendCoroutine

/**
 * Suspending wrappers around the ShortPlay SDK's feed requests, and the drama events shared by the
 * drama screens.
 */
object EventObservable {

    /** Drama events (for example a drama collected or played) for the screens that show dramas. */
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** A running background request, cancelled when the drama tab's view model is cleared. */
    @JvmField
    var job: Job? = null

    suspend fun requestFeedList(page: Int, size: Int): PSSDK.FeedListLoadResult<ShortPlay> =
        suspendCoroutine { PSSDK.requestFeedList(page, size, NewDramaCallback(it)) }

    suspend fun requestPopularDrama(page: Int, size: Int): PSSDK.FeedListLoadResult<ShortPlay> =
        suspendCoroutine { PSSDK.requestPopularDrama(page, size, NewDramaCallback(it)) }

    /** The drama to recommend in the popup: the first of the recommended feed, or null. */
    suspend fun requestRecDrama(): ShortPlay? =
        try {
            requestFeedList(1, 1).dataList.firstOrNull()
        } catch (e: DramaLoadException) {
            null
        }

    suspend fun requestCategoryList(): List<DramaCategory> =
        PSSDK.categoryList().map { DramaCategory(it.id, it.name) }
}
