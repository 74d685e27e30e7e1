/*
 * Queues for download every video in the list that has a url. Each one is marked unchecked with
 * state 2, given a unique name and replaced by its selected quality variant if it has any. Name
 * checks run on the IO dispatcher. Afterwards, one DownloadFile event carries the first queued
 * item's name and url.
 */
package app.download

import app.analytics3.DownloadFile
import bus.EventBus as LiveEventBus
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.util2.NameUtils
import com.web.devbroodyy.max.browser.download.DownloadService
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadBatchCoroutine(@JvmField val list: ArrayList<VideoInfo>) : suspend () -> Unit {

    override suspend fun invoke() {
        var title: String = ""
        var url: String = ""

        // This one set is passed to every hasDuping call in the batch.
        val existingNames: HashSet<String> = HashSet()

        for (index in list) {
            val u = index.url ?: continue
            index.isChecked = false
            index.downloadState = 2

            // Falls back from name to title to pageTitle, and uses a name derived from the url
            // only when the chosen field is null.
            val baseName: String = (if (index.name.isNullOrEmpty()) (if (index.title.isNullOrEmpty()) index.pageTitle else index.title) else index.name) ?: NameUtils.getValidName(u)
            val vidName = withContext(Dispatchers.IO) { DuPingUtil.hasDuping(baseName, u, existingNames) }

            // The selected quality variant is downloaded in place of the item itself
            val item2 = if (!index.qualities.isNullOrEmpty()) index.qualities!![index.selectedQuality] else index

            // Only the first queued item supplies the event's title and url.
            if (title.isEmpty()) {
                title = vidName
                url = u
            }
            DownloadService.addDownload(vidName, u, item2, true)
        }
        // If no item had a url, no event is posted.
        if (list.size > 0 && url.isNotEmpty()) {
            LiveEventBus.get(DownloadFile::class.java.name).post(DownloadFile(title, url))
        }
    }
}
