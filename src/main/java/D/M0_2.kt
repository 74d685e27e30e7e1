package D

/** CameraX's use-case capture types, imported from this package by DelegatingHandler. */
typealias M0_2 = androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
