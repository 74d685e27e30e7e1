package exceptions

/** A camera frame could not be read; [code] says why (13 = unsupported format). */
class FrameException(message: String, @JvmField val code: Int) : Exception(message)
