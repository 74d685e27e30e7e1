package inputs

import android.widget.EditText

/** A search field with a clear button; [refresh] updates the button after a change. */
open class SearchBar(var input: EditText?) {
    open fun refresh() {
        input?.requestFocus()
    }
}
