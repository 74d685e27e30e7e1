package app.storage

import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.db.BrowserDB

/**
 * Opens the app's database once the start-up work allows it ([initialize], also called [start]);
 * later callers reach it through BrowserDB.getInstance(). An instance is a callback handed to
 * start-up code; [kind] tells which caller made it and changes nothing.
 */
class DatabaseProvider(val kind: Int) : () -> Unit {
    /** Opens the database, as [initialize]. */
    override fun invoke() {
        initialize()
    }

    companion object {
        /** Opens the database file (once; later calls do nothing). */
        @JvmStatic
        fun initialize() {
            BrowserDB.open(BaseApplication.instance)
        }

        /** The same as [initialize]. */
        @JvmStatic
        fun start() = initialize()
    }
}
