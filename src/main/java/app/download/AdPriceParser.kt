package app.download

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The main-thread step after a stored download was restarted (DownloadRecordSync): its progress
 * notification is shown again for [url] / [fileName].
 */
class AdPriceParser(private val url: String, private val fileName: String) {
    fun run() {
        MainScope().launch(block = ShowDownloadNotificationCoroutine(url, fileName))
    }
}
