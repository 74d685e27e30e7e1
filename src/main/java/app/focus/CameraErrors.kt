package app.focus

import androidx.camera.core.CameraState
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException

/** A camera that cannot be opened, as the camera code names CameraX's exception. */
typealias CameraAccessError = CameraUnavailableException

/** CameraX failing to start, as the camera code names it. */
typealias CameraInitException = InitializationException

/** The error state of a camera: [code] is a CameraState error code, [cause] what went wrong. */
@Suppress("FunctionName")
fun CameraStateError(code: Int, cause: Throwable?): CameraState.StateError = CameraState.StateError.create(code, cause)
