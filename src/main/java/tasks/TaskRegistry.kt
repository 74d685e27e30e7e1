package tasks

import java.util.Collections

/** The downloads running now: file name by source URL (a URL present means it is downloading). */
object TaskRegistry {
    @JvmField
    val urlNames: MutableMap<String?, String> = Collections.synchronizedMap(HashMap())
}
