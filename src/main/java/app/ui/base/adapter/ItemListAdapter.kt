package app.ui.base.adapter

/** The list adapters of the app's lists (androidx ListAdapter), under the name some files import. */
typealias ItemListAdapter<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>
