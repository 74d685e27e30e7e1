package app.payload

/**
 * The data that activitylog.Transformer's two steps take and give back; each step returns the
 * payload to hand on for its attempt (the same one when it has nothing to change).
 */
open class Payload(@JvmField var data: Any? = null)
