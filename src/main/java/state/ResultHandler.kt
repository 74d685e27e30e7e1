package state

/** An observer of a result LiveData; wrapped by FunctionObserver kind 11. */
interface ResultHandler : (Any?) -> Unit
