package events

/** A handler of values posted on an event stream; wrapped by FunctionObserver kind 13. */
interface EventHandler : (Any?) -> Unit
