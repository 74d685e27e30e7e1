package content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Plain drawable loading from a context. */
object DrawableHelper {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
