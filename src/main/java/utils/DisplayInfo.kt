package utils

import android.content.res.Resources

/** Screen measures the search page's animations use. */
object DisplayInfo {
    /** How far (px) a history word slides in from: a third of the screen's width. */
    @JvmStatic
    val slideDistance: Float
        get() = Resources.getSystem().displayMetrics.widthPixels / 3f
}
