package state

/** An observer of a value LiveData; wrapped by FunctionObserver kind 10. */
interface ValueHandler : (Any?) -> Unit
