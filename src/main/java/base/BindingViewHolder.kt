package base

/** The row holder, imported from this package by BrowserItemViewHolder. */
typealias BindingViewHolder = app.base.BindingViewHolder
