package menu

/** One row of a popup menu: its icon (0 = none) and its label text resource. */
data class ContextMenuItem(@JvmField val iconRes: Int, @JvmField val title: Int)
