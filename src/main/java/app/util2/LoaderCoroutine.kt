package app.util2

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * The short "loading ad" pause before a download goes on: the loading dialog held in [dialogRef]
 * stays up for [PAUSE_MS], is closed, and then [proceedAction] runs (it shows the ad and starts
 * the download).
 */
class LoaderCoroutine(
    val dialogRef: Ref.ObjectRef<Any?>,
    val proceedAction: () -> Any?,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(PAUSE_MS)
        (dialogRef.element as? DialogFragment)?.let { runCatching { it.dismissAllowingStateLoss() } }
        dialogRef.element = null
        proceedAction()
    }

    companion object {
        private const val PAUSE_MS = 1000L
    }
}
