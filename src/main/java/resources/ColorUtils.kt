package resources

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource's value (ContextCompat.getColor), under the name the deeplink dialog imports. */
object ColorUtils {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
