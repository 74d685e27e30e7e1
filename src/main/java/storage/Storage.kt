package storage

import android.content.Context
import java.io.File

/** The app's own folder under its files dir, made once at start. */
object Storage {
    var root: File? = null
        private set

    fun init(context: Context, name: String) {
        root = File(context.filesDir, name).apply { mkdirs() }
    }
}
