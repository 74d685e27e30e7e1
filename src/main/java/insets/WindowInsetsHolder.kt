package insets

import androidx.core.view.WindowInsetsCompat

/** Window insets as a view receives them; [impl] holds them. */
class WindowInsetsHolder(@JvmField val impl: WindowInsetsCompat)
