package camera

/** Hears that a surface of a capture configuration stopped being usable. */
fun interface SurfaceTarget {
    fun onSurfaceError(config: ChannelHolder)
}
