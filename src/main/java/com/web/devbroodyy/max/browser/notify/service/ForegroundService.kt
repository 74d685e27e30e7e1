/*
 * Keeps a process-wide flag of whether this service is started: each start command sets it and
 * onDestroy clears it. Binding is not offered.
 */
package com.web.devbroodyy.max.browser.notify.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The app's background service; [isRunning] tells whether it is started now. */
class ForegroundService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isRunning = true
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * Volatile, so a read on any thread sees the latest value the lifecycle callbacks wrote.
         */
        @JvmField
        @Volatile
        var isRunning: Boolean = false
    }
}
