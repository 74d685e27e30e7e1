package insets

/** The window insets handed to an inset listener, under the name some files import. */
typealias InsetsSnapshot = WindowInsetsHolder
