package app.notification

import kotlinx.coroutines.CoroutineScope

/** [notiPostCoroutine] as a launch block; [kind] only tells the merged callers apart. */
class NotiPostCoroutine(
    val kind: Int,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = notiPostCoroutine()
}
