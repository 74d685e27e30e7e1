package app.ui.base

/** The clipboard prompt, imported from this package by ActionDispatcher. */
typealias ConfirmDialog = app.dialog.ConfirmDialog
