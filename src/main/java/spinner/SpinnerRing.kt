package spinner

/**
 * The arc of a loading spinner: its trim (start/end as fractions of the circle), rotation, the
 * values at the start of the current cycle, its colours and whether it shows an arrow head.
 */
class SpinnerRing(@JvmField val colors: IntArray = intArrayOf(0xFF1877F2.toInt())) {
    @JvmField var startTrim = 0f
    @JvmField var endTrim = 0f
    @JvmField var rotation = 0f
    @JvmField var startingStartTrim = 0f
    @JvmField var startingEndTrim = 0f
    @JvmField var startingRotation = 0f
    @JvmField var colorIndex = 0
    @JvmField var showArrow = false

    /** The colour the arc is drawn with now. */
    val color: Int get() = colors[colorIndex]

    fun setColorIndex(index: Int) {
        colorIndex = index
    }
}
