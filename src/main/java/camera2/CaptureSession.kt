package camera2

/** One capture session of a camera; [closed] once it was released. */
class CaptureSession {
    @Volatile
    @JvmField
    var closed = false

    fun close() {
        closed = true
    }
}
