package app.focus

import androidx.camera.core.CameraState

/** The error state of a camera: [code] is a CameraState error code, [cause] what went wrong. */
@Suppress("FunctionName")
fun CameraStateError(code: Int, cause: Throwable?): CameraState.StateError = CameraState.StateError.create(code, cause)
