package D

/** CameraX's image-capture configuration, imported from this package by DelegatingHandler. */
typealias ImageCaptureConfig = androidx.camera.core.impl.ImageCaptureConfig
