package focus

/** A tool of the scan result screen: its label and icon resources. */
typealias FocusItem = result.OptionItem
