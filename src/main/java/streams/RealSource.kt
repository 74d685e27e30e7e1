package streams

import java.io.IOException
import java.io.InputStream

/** Reads bytes from an input stream, or through another source. */
class RealSource private constructor(
    private val input: InputStream?,
    private val inner: RealSource?,
    @JvmField val timeout: CategoryConverter
) {
    constructor(input: InputStream, timeout: CategoryConverter) : this(input, null, timeout)

    constructor(timeout: CategoryConverter, inner: RealSource) : this(null, inner, timeout)

    /** Reads up to [count] bytes into [sink]; -1 at the end of the stream. */
    @Throws(IOException::class)
    fun read(sink: ByteArray, offset: Int = 0, count: Int = sink.size): Int =
        if (inner != null) inner.read(sink, offset, count) else input!!.read(sink, offset, count)

    @Throws(IOException::class)
    fun close() {
        if (inner != null) inner.close() else input!!.close()
    }
}
