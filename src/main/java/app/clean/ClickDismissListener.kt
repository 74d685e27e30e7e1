/*
 * Click handler that forwards every view click to the dialog's onActionClick.
 */
package app.clean

import android.view.View

class ClickDismissListener(
    private val owner: DeeplinkDialog,
) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.onActionClick()
    }
}
