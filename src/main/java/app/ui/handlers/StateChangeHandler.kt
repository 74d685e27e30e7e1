package app.ui.handlers

/** An observer of a state LiveData (e.g. the tab list); wrapped by FunctionObserver kind 1. */
interface StateChangeHandler : (Any?) -> Unit
