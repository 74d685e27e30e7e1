package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources of a context. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
