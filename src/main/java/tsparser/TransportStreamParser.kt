package tsparser

import android.util.SparseArray

/**
 * The state of a transport-stream parse: the section readers by PID, how many program map tables
 * are still to come, and the [mode] (0 multi-program, 1 single program, 2 HLS).
 */
class TransportStreamParser(@JvmField val mode: Int) {
    @JvmField
    val readers = SparseArray<SectionParser>()

    @JvmField
    var remainingPmts: Int = 0
}
