package D

/** CameraX's mutable option bundle, imported from this package by DelegatingHandler. */
typealias MutableOptionsBundle = androidx.camera.core.impl.MutableOptionsBundle
