package D

/** CameraX's read-only option bundle, imported from this package by DelegatingHandler. */
typealias OptionsBundle = androidx.camera.core.impl.OptionsBundle
