package n

/** AppCompat's menu model, imported from this package by DelegatingHandler. */
typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
