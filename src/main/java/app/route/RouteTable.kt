/*
 * Holds a route list capped by limit. Replacing the routes keeps only the first limit entries, and
 * reads return a read-only copy.
 */
package app.route

import java.util.Collections

class RouteTable {
    @JvmField
    val routes: ArrayList<Any?>
    @JvmField
    var limit = 0

    constructor() {
        routes = ArrayList<Any?>()
        limit = 128
    }

    constructor(routes: ArrayList<Any?>) {
        this.routes = routes
    }


    fun hasRemaining(): Boolean {
        return limit < routes.size
    }

    @Synchronized
    fun getRoutes(): List<*> {
        return Collections.unmodifiableList(
            ArrayList<Any?>(
                routes
            )
        )
    }

    @Synchronized
    fun replaceRoutes(list: List<Any?>): Boolean {
        routes.clear()
        // With limit 128, a 200-entry list keeps its first 128. The second constructor leaves
        // limit at 0, so nothing is kept.
        return if (list.size > limit) {
            routes.addAll(list.subList(0, limit))
        } else routes.addAll(list)
    }
}
