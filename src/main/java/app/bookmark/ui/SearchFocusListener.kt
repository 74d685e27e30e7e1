package app.bookmark.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible

class SearchFocusListener(private val fragment: BookmarkFragment, private val editText: AppCompatEditText): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Toggle visibility of the cancel text based on focus and text presence
        val emptyText = fragment.binding!!.tvCancel
        // Cancel shows only while focused with empty text and the clear icon only while focused
        // with text, so at most one of them is visible.
        val isEmpty = editText.text.isNullOrEmpty()
        emptyText.isVisible = hasFocus && isEmpty

        // Toggle visibility of clear icon
        val clearIcon = fragment.binding!!.ivDelete
        clearIcon.isVisible = hasFocus && !editText.text.isNullOrEmpty()

        // Losing focus hides the soft keyboard for this field's window.
        if (!hasFocus) {
            // Hide keyboard when focus is lost
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            imm as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

}
