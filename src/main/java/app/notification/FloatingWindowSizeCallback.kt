package app.notification

/** Told the video's size when the player reports it, so a floating window can take its aspect. */
fun interface FloatingWindowSizeCallback {
    fun onSizeChanged(width: Int, height: Int)
}
