package viewinsets

import androidx.core.view.WindowInsetsCompat

/** The window insets handed to an inset listener; [impl] gives the insets by type mask. */
class InsetsSnapshot(@JvmField val impl: WindowInsetsCompat)
