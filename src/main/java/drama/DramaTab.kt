package drama

/** A drama home tab as MultiTypeViewHolder names it. */
typealias DramaTab = shortplay.DramaTabItem
