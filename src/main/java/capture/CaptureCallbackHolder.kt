package capture

import android.hardware.camera2.CameraCaptureSession

/** Holds the capture callback that camera events are forwarded to. */
class CaptureCallbackHolder(@JvmField val callback: CameraCaptureSession.CaptureCallback)
