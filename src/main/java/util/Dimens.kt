package util

import android.content.res.Resources

/** Sizes in px for the current screen density. */
object Dimens {
    /** [dp] density-independent pixels in px. */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Space before the first category chip of the recommended websites page. */
    @JvmStatic
    val categoryStartMargin: Int get() = dp2px(16)

    /** Space after each category chip. */
    @JvmStatic
    val categoryEndMargin: Int get() = dp2px(8)

    /** Side space of the website rows. */
    @JvmStatic
    val detailSideMargin: Int get() = dp2px(16)

    /** Space above the website rows. */
    @JvmStatic
    val detailTopMargin: Int get() = dp2px(12)
}
