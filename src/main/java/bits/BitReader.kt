package bits

/** Reads a byte array bit by bit, most significant bit first (the bit reader of the TS parser). */
class BitReader(@JvmField var data: ByteArray) {
    private var byteOffset = 0
    private var bitOffset = 0

    constructor() : this(ByteArray(0))

    /** Moves to bit [position] from the start of [data]. */
    fun setPosition(position: Int) {
        byteOffset = position / 8
        bitOffset = position % 8
    }

    fun getPosition(): Int = byteOffset * 8 + bitOffset

    fun skipBits(count: Int) = setPosition(getPosition() + count)

    /** Reads the next [count] bits (at most 32) as an unsigned number. */
    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[byteOffset].toInt() shr (7 - bitOffset)) and 1
            value = (value shl 1) or bit
            bitOffset++
            if (bitOffset == 8) {
                bitOffset = 0
                byteOffset++
            }
        }
        return value
    }
}
