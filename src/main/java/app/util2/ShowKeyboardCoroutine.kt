package app.util2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlinx.coroutines.delay

/**
 * Delays briefly, then shows the soft keyboard for [editText].
 */
suspend fun showKeyboardDelayed(context: Context, editText: EditText) {
  // If the coroutine is cancelled during the delay, the keyboard is never shown.
  delay(200L) // Add slight delay to ensure view is ready
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // Flags 0 makes this an explicit show request.
  imm.showSoftInput(editText, 0)
}
