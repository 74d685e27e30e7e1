package app.util2

import android.graphics.Color

/**
 * The colour sets of the segmented rings (MultiCircleProgress): one colour per segment, in the
 * order of the ratios the ring is given.
 */
enum class Coloring(val colors: IntArray) {
    /** Storage use: other files, cache, APKs, system. */
    STORAGE(
        intArrayOf(
            Color.parseColor("#FF2D7FF9"),
            Color.parseColor("#FF26C281"),
            Color.parseColor("#FFFFB020"),
            Color.parseColor("#FFFF5A36"),
        )
    ),
}
