package app.newsfeed

/** A news feed row; removing an article reads only its position. */
typealias NewsHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
