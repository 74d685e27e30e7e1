package t0

/** AndroidX's insets listener, named from this package by DelegatingHandler. */
typealias OnApplyWindowInsetsListener = androidx.core.view.OnApplyWindowInsetsListener
