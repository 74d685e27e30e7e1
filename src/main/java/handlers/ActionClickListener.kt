package handlers

/** The tab switcher's list adapter, under the name SwitchTabActivity builds it with. */
typealias ActionClickListener = app.ui.handlers.SwitchTabAdapter
