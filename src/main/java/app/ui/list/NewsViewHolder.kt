package app.ui.list

/** A row holder of the news lists (whose click reads its adapter position), imported from this package by MultiActionLambda. */
typealias NewsViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
