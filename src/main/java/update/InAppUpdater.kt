package update

import android.content.Context

/** Starts and completes in-app updates of this app through [service]. */
class InAppUpdater(@JvmField val context: Context) {
    @JvmField
    val service = UpdateServiceClient(context)
}
