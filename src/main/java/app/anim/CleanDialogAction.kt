package app.anim

import android.app.Activity

/**
 * The storage permission was refused: with [openAnyway] the junk cleaner still opens (it then
 * scans only what the app may read) and the screen closes when [finishAfter] is set; otherwise
 * the user stays on this screen.
 */
class CleanDialogAction(
    private val openAnyway: Boolean,
    private val activity: Activity,
    private val source: Any?,
    private val finishAfter: Boolean
) : () -> Unit {

    override fun invoke() {
        if (openAnyway) {
            CleanDialogConfig.openCleaner(activity, source, finishAfter)
        }
    }
}
