package update

import android.content.Context
import android.os.Handler
import android.os.Looper
import logging.PlayLogger

/**
 * The connection to the store's update service. Without the store on this device there is no
 * [connector], so update requests fail with error -9.
 */
class UpdateServiceClient(@JvmField val context: Context) {
    /** The bound service connection, when there is one; it runs requests on its handler. */
    class Connector {
        private val handler = Handler(Looper.getMainLooper())

        fun getHandler(): Handler = handler
    }

    @JvmField
    var connector: Connector? = null

    companion object {
        @JvmField
        val logger = PlayLogger("AppUpdateService")
    }
}
