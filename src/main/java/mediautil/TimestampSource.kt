package mediautil

/** Turns a stream's 90 kHz timestamps into microseconds of playback, shifted by [offsetUs]. */
class TimestampSource(@JvmField val offsetUs: Long) {
    fun adjust(timestamp90kHz: Long): Long = timestamp90kHz * 1_000_000L / 90_000L + offsetUs
}
