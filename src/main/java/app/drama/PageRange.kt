package app.drama

/** A page of the episode picker: episodes [start]..[end], and whether it is the selected page. */
data class PageRange(val start: Int, val end: Int, val selected: Boolean)
