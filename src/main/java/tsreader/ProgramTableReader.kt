package tsreader

import extractor.OutputSink
import androidx.media3.common.util.ParsableByteArray
import mediautil.TimestampSource
import tsparser.StreamListener
import tsparser.TrackIdSource
import tsparser.TransportStreamParser

/**
 * Reads the program map table found on [pid] of [stream]: once read, the table needs no reader,
 * so it leaves the parser and one fewer table is awaited.
 */
class ProgramTableReader(@JvmField val stream: TransportStreamParser, @JvmField val pid: Int) : StreamListener {
    override fun onStreamAttached(stream: TimestampSource, format: OutputSink, listener: TrackIdSource) {}

    override fun parsePackets(buf: ParsableByteArray) {
        if (stream.mode != 2) stream.readers.remove(pid)
        if (stream.remainingPmts > 0) stream.remainingPmts--
    }
}
