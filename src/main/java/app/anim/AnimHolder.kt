package app.anim

import android.animation.Animator

/** An animation that repeats: reset before each new start of [animator] (AnimationCallback kind 9). */
interface AnimHolder {
    val animator: Animator
    fun reset()
}
