package B

/** CameraX's image-capture use case, imported from this package by DelegatingHandler. */
typealias ImageCapture = androidx.camera.core.ImageCapture
