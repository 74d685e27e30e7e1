package com.web.devbroodyy.max.browser.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The action button of a download notification (action
 * `com.web.devbroodyy.max.browser.DOWNLOAD_BROADCAST`, extras KEY_ACTION 3 or 6, KEY_ID,
 * KEY_URL, KEY_FILE_NAME): pauses the task while it runs, otherwise starts it again.
 */
class DownloadEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION) return
        val action = intent.getIntExtra("KEY_ACTION", 0)
        if (action != 3 && action != 6) return
        val id = intent.getIntExtra("KEY_ID", -1)
        val url = intent.getStringExtra("KEY_URL") ?: return
        val fileName = intent.getStringExtra("KEY_FILE_NAME") ?: return
        val running = DownloadService.activeTasks.containsKey(id) ||
            DownloadService.runningContexts.keys.any { (it % 100000) / 10 == id }
        if (running) {
            DownloadService.pause(id)
        } else {
            DownloadService.startDownload(null, url, fileName)
        }
    }

    companion object {
        const val ACTION = "com.web.devbroodyy.max.browser.DOWNLOAD_BROADCAST"
    }
}
