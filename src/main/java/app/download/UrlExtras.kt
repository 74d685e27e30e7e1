package app.download

import java.util.concurrent.ConcurrentHashMap

/** Extra text kept per video address (the sniffer's note on a stream), stored with its HLS state. */
object UrlExtras {
    val map: MutableMap<String, String> = ConcurrentHashMap()
}
