package state

/** Whether a load strategy is idle, loading or done. */
class LoadState {
    @Volatile
    @JvmField
    var loading: Boolean = false
}
