/*
 * Waits 1.5 seconds, then starts ShakeButtonCoroutine on the dialog's confirm button in a new
 * lifecycle-scope coroutine.
 */
package app.clean

import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class EnableConfirmDelay(private val dialog: DeeplinkDialog) {

    suspend fun run() {
        delay(1_500)

        val b = dialog.binding.btnConfirm
        dialog.lifecycleScope.launch {
            ShakeButtonCoroutine(dialog, b).run(this)
        }
    }

}
