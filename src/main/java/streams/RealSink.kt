package streams

import java.io.IOException
import java.io.OutputStream

/**
 * Writes bytes to an output stream, or through another sink; the time limit is checked by whoever
 * owns it (a socket's limit closes the socket).
 */
class RealSink private constructor(
    private val out: OutputStream?,
    private val inner: RealSink?,
    @JvmField val timeout: CategoryConverter
) {
    constructor(out: OutputStream, timeout: CategoryConverter) : this(out, null, timeout)

    constructor(timeout: CategoryConverter, inner: RealSink) : this(null, inner, timeout)

    @Throws(IOException::class)
    fun write(bytes: ByteArray, offset: Int = 0, count: Int = bytes.size) {
        if (inner != null) inner.write(bytes, offset, count) else out!!.write(bytes, offset, count)
    }

    @Throws(IOException::class)
    fun flush() {
        if (inner != null) inner.flush() else out!!.flush()
    }

    @Throws(IOException::class)
    fun close() {
        if (inner != null) inner.close() else out!!.close()
    }
}
