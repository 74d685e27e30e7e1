package inputs

import android.widget.EditText

/** A password field with a show/hide toggle; [refresh] updates the toggle after a change. */
open class PasswordField(var input: EditText?) {
    open fun refresh() {
        input?.invalidate()
    }
}
