package D

/** CameraX's use-case configuration, imported from this package by DelegatingHandler. */
typealias UseCaseConfig = androidx.camera.core.impl.UseCaseConfig<*>
