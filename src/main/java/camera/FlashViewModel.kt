package camera

import androidx.camera.core.CameraInfo

/** The torch of the scanner's camera: [torch] is the camera's info, which reports the torch state. */
class FlashViewModel(@JvmField val torch: CameraInfo)
