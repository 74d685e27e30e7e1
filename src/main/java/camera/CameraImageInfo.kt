package camera

/** The tags CameraX attaches to a camera frame (its TagBundle), imported under this name by the frame analyzer. */
typealias CameraImageInfo = androidx.camera.core.impl.TagBundle
