package app.parser

import androidx.media3.common.util.ParsableByteArray
import java.nio.charset.Charset

/**
 * A reader over the bytes of one metadata block (picture.Picture.read parses a picture frame with
 * it): big-endian ints, length-given strings and raw byte runs, each read moving the position on.
 */
class BookmarkFragment(@JvmField val bytes: ParsableByteArray) {
    constructor(data: ByteArray) : this(ParsableByteArray(data))

    fun readInt(): Int = bytes.readInt()

    fun readString(length: Int, charset: Charset): String = bytes.readString(length, charset)

    /** Copies the next [length] bytes into [buffer] from [offset]. */
    fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        bytes.readBytes(buffer, offset, length)
    }
}
