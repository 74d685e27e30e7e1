package t0

/** AndroidX's window insets, imported from this package by DelegatingHandler. */
typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
