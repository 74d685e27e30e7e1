package website

/** A group heading of the website grid, as the image listener names it. */
typealias TitleViewHolder = web.recommend.adapter.DetailAdapter.GroupHolder
