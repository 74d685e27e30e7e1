package sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import app.cache.SyncManager

/**
 * The adapter behind the app's account sync services (SyncAdapterService, GuestSyncAdapterService):
 * when the system runs a sync for the app's account it starts the app's own cloud sync
 * (SyncManager.startSync), which itself only runs for a signed-in user and at most every few
 * hours unless asked by the user ([SyncResult] stays empty: the app keeps its own sync state).
 */
class SyncAdapter(context: Context, autoInitialize: Boolean) : AbstractThreadedSyncAdapter(context, autoInitialize) {

    override fun onPerformSync(
        account: Account?,
        extras: Bundle?,
        authority: String?,
        provider: ContentProviderClient?,
        syncResult: SyncResult?,
    ) {
        val manual = extras?.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, false) == true
        SyncManager.startSync(manual)
    }
}
