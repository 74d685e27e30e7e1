package app.graphics

import android.content.res.ColorStateList

/**
 * Something tinted from the colour state lists of its layers (AnimationCallback kind 1): each
 * layer's [Layer.source] gives its tint list and the state to pick the colour for.
 */
interface ColorTarget {
    val layers: List<Layer>

    class Layer(@JvmField val source: Source)

    /** A tinted source: its tint list (null for none) and its current drawable state. */
    interface Source {
        val tintList: ColorStateList?
        val drawableState: IntArray
    }
}
