package insets

/** The window insets under the name some files import. */
typealias InsetsSnapshot = viewinsets.InsetsSnapshot
