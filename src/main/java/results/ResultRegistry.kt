package results

/**
 * The font requests still waiting for their result, by request key: every consumer in the list
 * gets the result once it arrives. Read and changed only under [lock].
 */
object ResultRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingCallbacks = HashMap<String, ArrayList<Any?>>()
}
