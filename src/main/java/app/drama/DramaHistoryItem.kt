package app.drama

/** A drama row as the history screens name it: [DramaItem]. */
typealias DramaHistoryItem = DramaItem
