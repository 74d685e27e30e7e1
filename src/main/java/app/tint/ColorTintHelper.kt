package app.tint

import android.content.res.ColorStateList
import app.graphics.ColorTarget

/** Applies tints to a [ColorTarget] that can take them. */
object ColorTintHelper {

    /** A target that takes tints. */
    interface Tintable {
        fun setTint(color: Int)
        fun setTintList(tint: ColorStateList?)
    }

    @JvmStatic
    fun applyTint(target: ColorTarget, color: Int) {
        (target as? Tintable)?.setTint(color)
    }

    @JvmStatic
    fun applyTintList(target: ColorTarget, tint: ColorStateList) {
        (target as? Tintable)?.setTintList(tint)
    }
}
