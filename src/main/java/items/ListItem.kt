package items

/** An observer of a list LiveData, called with each new list; wrapped by FunctionObserver kind 9. */
interface ListItem : (Any?) -> Unit
