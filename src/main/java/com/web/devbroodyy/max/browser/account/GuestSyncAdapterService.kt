/*
 * Builds a SyncAdapter when the service is created and returns that adapter's binder to every
 * client that binds.
 */
package com.web.devbroodyy.max.browser.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import sync.SyncAdapter

class GuestSyncAdapterService : Service() {
    lateinit var syncAdapter: SyncAdapter

    override fun onCreate() {
        super.onCreate()
        syncAdapter = SyncAdapter(this, true)
    }

    /**
     * Android calls onCreate before onBind, so the lateinit adapter is set by this point.
     */
    override fun onBind(intent: Intent): IBinder {
        return syncAdapter.syncAdapterBinder
    }
}
