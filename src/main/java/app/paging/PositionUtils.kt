package app.paging

/** Positions in endless (looping) lists. */
object PositionUtils {
    /** The item index of adapter position [position] in a looping list of [size] items. */
    @JvmStatic
    fun realPosition(position: Int, size: Int): Int = if (size <= 0) 0 else Math.floorMod(position, size)
}
