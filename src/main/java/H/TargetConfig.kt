package H

/** CameraX's target options (class, name), imported from this package by DelegatingHandler. */
typealias TargetConfig = androidx.camera.core.internal.TargetConfig<*>
