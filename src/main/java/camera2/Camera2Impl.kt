package camera2

import android.util.Log
import camera.ChannelHolder

/**
 * The state of one camera: its numbered [state] (9 opened, 10 configured), the current capture
 * session, the configurations attached to it and whether its use is tracked as active.
 */
class Camera2Impl(@JvmField val id: String) {
    @Volatile
    @JvmField
    var state: Int = 0

    /** The error that came with the last state change, if any. */
    @Volatile
    @JvmField
    var stateError: Any? = null

    @JvmField
    var currentSession: CaptureSession? = CaptureSession()

    @JvmField
    val attachState = AttachState()

    @JvmField
    val stateTracker = StateTracker()

    fun debugLog(message: String) {
        Log.d("Camera2CameraImpl", "{Camera@$id} $message")
    }

    /** Moves to [newState], with the [error] that caused it; [notify] tells the tracker too. */
    fun setState(newState: Int, error: Any?, notify: Boolean) {
        state = newState
        stateError = error
        if (notify) stateTracker.status = newState
    }

    fun transitionTo(newState: Int) = setState(newState, null, true)

    /** Drops the current session and starts a fresh one. */
    fun resetCaptureSession() {
        currentSession?.close()
        currentSession = CaptureSession()
    }

    /** The capture configurations attached to the camera. */
    class AttachState {
        private val configs = ArrayList<ChannelHolder>()

        fun attach(config: ChannelHolder) {
            configs.add(config)
        }

        fun activeConfigs(): List<ChannelHolder> = ArrayList(configs)
    }

    /** How the camera's use is tracked: 2 while it is in use. */
    class StateTracker {
        @Volatile
        @JvmField
        var status: Int = 0
    }
}
