package app.dispatch

/** The latest value a state holder was given (UiResultHandler kind 1 stores it). */
class Snapshot(@JvmField val value: Any? = null)
