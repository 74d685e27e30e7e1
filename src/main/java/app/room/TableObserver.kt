package app.room

/** One registration in a [TableObserverRegistry]: the [observer] and the tables it watches. */
class TableObserver(val observer: Any, val tableIds: IntArray, val tableNames: Array<String>)
