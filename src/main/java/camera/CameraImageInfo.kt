package camera

/** The tags that the camera puts on each frame, imported from this package by the frame analysis. */
typealias CameraImageInfo = androidx.camera.core.impl.TagBundle
