package app.control

/** Work that an animation's end stops (AnimationCallback kind 10). */
fun interface Stoppable {
    fun stop()
}
