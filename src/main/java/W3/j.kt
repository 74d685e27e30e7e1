package W3

/** The icon crop of the search-engine rows (Glide's circle crop), as MultiTypeViewHolder names it. */
typealias j = com.bumptech.glide.load.resource.bitmap.CircleCrop
