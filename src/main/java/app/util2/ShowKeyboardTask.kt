package app.util2

import android.content.Context
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope

/** [showKeyboardDelayed] as a launch block (the search box of the web page launches it). */
class ShowKeyboardCoroutine(
    val context: Context,
    val editText: EditText,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showKeyboardDelayed(context, editText)
}
