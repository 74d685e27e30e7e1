package app.ui.base

/** The same dialog, under the name ToolDialogClickListener builds it with. */
typealias MessageDialogBuilder = ConfirmDialog2
