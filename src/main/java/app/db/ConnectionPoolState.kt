package app.db

/** One pool of database connections (readers or the writer), which can describe itself for error reports. */
class ConnectionPoolState(@JvmField val name: String, @JvmField val capacity: Int) {
    @Volatile
    @JvmField
    var inUse: Int = 0

    /** Appends one line naming the pool and how many of its connections are taken. */
    fun dumpState(builder: StringBuilder) {
        builder.append("\t").append(name).append(": ").append(inUse).append(" of ")
            .append(capacity).append(" connections in use\n")
    }
}
