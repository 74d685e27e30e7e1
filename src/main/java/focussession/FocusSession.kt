package focussession

import androidx.camera.view.CameraController

/** The scan screen's running camera session: [camera] is the CameraX controller bound to the screen. */
class FocusSession(@JvmField val camera: CameraController)
