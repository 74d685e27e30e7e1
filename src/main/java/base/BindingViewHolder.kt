package base

/** The lifecycle-aware binding holder (item type [T]) under the name some files import. */
typealias BindingViewHolder<T> = app.camera.adapter.BindingViewHolder<T>
