package app.dialog

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * [launchDetect] under the class name ActionRunner kind 6 launches: starts the selected downloads
 * of [dialog] for [activity]. [unused] stands where the compiled form took its continuation.
 */
class LaunchDetectCoroutine(
    private val dialog: DetectDialog,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.launchDetect(activity)
}
