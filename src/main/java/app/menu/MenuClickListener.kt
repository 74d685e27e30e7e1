package app.menu

/** The click listener of a menu row (ActionClickListener kind 3 runs it, then records the click). */
typealias MenuClickListener = android.view.View.OnClickListener
