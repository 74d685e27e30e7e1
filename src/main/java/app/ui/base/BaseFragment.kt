package app.ui.base

/** A fragment of the app with a view binding and a view model (any of them), as casts name it. */
typealias BaseFragment = BaseLayoutFragment<*, *>
