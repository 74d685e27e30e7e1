package N3

/** Hears the progress (0 to 1) of an animation. */
interface i_2 {
    fun v(progress: Float)
}
