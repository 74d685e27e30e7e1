package network

import java.net.Socket
import streams.CategoryConverter

/** A stream time limit for [socket]: running out closes the socket. */
class SocketTimeout(@JvmField val socket: Socket) : CategoryConverter() {
    override fun timedOut() {
        runCatching { socket.close() }
    }
}
