package D

/** CameraX's mutable use-case configuration, imported from this package by DelegatingHandler. */
typealias MutableConfig = androidx.camera.core.impl.MutableConfig
