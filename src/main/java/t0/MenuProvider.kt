package t0

/** AndroidX's menu provider, named from this package by DelegatingHandler. */
typealias MenuProvider = androidx.core.view.MenuProvider
