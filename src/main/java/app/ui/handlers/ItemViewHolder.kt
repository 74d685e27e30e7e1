package app.ui.handlers

/** The row holder of the merged lists, as ActionFunction's cases cast it. */
typealias ItemViewHolder = BrowserItemViewHolder
