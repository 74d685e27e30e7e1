package tsparser

import extractor.OutputSink
import androidx.media3.common.util.ParsableByteArray
import mediautil.TimestampSource

/** Reads the sections of one PID of a transport stream (a section payload reader). */
interface StreamListener {
    /** Called once before any data, with the stream's clock, its output and its track ids. */
    fun onStreamAttached(stream: TimestampSource, format: OutputSink, listener: TrackIdSource)

    /** Consumes one complete section. */
    fun parsePackets(buf: ParsableByteArray)
}
