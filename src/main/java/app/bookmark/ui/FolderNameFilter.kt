package app.bookmark.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of a folder's name: line breaks and the path separator '/' are dropped, so a name
 * stays on one line and can't be read as a path.
 */
class FolderNameFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            if (c == '\n' || c == '\r' || c == '/') changed = true else kept.append(c)
        }
        // null keeps the typed text as it is.
        return if (changed) kept else null
    }
}
