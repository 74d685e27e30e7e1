package focus

/** A tool of the scan screen: its icon and label text resources. */
class FocusItem(@JvmField val iconRes: Int, @JvmField val label: Int)
