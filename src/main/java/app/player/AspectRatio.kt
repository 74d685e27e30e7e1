package app.player

/** The width and height of a video frame, as the floating window sizes itself by them. */
data class AspectRatio(val width: Int, val height: Int)
