package items

/** An observer of an item's state LiveData; wrapped by FunctionObserver kind 8. */
interface ItemStateHandler : (Any?) -> Unit
