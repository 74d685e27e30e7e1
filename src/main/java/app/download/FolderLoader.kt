package app.download

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the download batch held in [action] (a `suspend () -> Unit`, the detected videos'
 * [DownloadBatchCoroutine]) for [activity] (ActionRunner kind 1). [unused] stands where the
 * compiled form took its continuation.
 */
class FolderLoader(
    private val action: Ref.ObjectRef<*>,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isFinishing || activity.isDestroyed) return
        (action.element as? suspend () -> Unit)?.invoke()
    }
}
