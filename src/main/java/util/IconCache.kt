package util

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

/** Site icons of the home page's history row, kept in memory by host. */
object IconCache {
    @JvmField
    val cache: MutableMap<String, Bitmap> = ConcurrentHashMap()

    /** The key of [url]: its host, or the URL itself when it has none. */
    @JvmStatic
    fun keyOf(url: String?): String = url?.let { android.net.Uri.parse(it).host ?: it } ?: ""
}
