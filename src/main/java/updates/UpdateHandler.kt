package updates

/** An observer of an update LiveData (e.g. version info); wrapped by FunctionObserver kind 19. */
interface UpdateHandler : (Any?) -> Unit
