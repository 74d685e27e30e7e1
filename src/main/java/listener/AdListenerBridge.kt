package listener

/** The ad display callback that forwards by kind, imported under this name by the weather screen. */
typealias AdListenerBridge = app.data.DelegatingHandler
