package tsparser

/** Hands out the track ids of a transport stream, one per elementary stream, in order. */
class TrackIdSource(private val prefix: Int = 0) {
    private var next = 0

    fun generateNewId(): Int = next++

    fun formatId(id: Int): String = if (prefix == 0) "$id" else "$prefix/$id"
}
