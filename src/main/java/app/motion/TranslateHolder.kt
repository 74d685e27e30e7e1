package app.motion

import android.view.View

/** A view moved vertically by an animation, put back at offset 0 when it ends (AnimationCallback kind 7). */
interface TranslateHolder {
    val view: View
    fun applyOffset(offset: Float)
}
