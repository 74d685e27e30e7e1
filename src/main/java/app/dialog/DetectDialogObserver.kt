/*
 * Updates the detected-video list in a DetectDialog from three event streams, choosing the stream
 * by the integer type given at construction. Type 0 takes a ScanEvent and redraws the list while
 * any entry still has no URL. Type 1 takes a DownloadInfo, finds the entry whose URL or a
 * sub-item's URL matches, and marks it as status 3 when the info is enabled, or as status 2 with
 * its progress otherwise. Any other type takes a ScanDoneEvent, finds the top-level entry with
 * that URL and marks it finished as status 4. Only types 0 and 2 first check that the dialog's
 * activity is still alive.
 */
package app.dialog

import androidx.lifecycle.Observer
import app.analytics3.DownloadInfo
import app.analytics3.ScanDoneEvent
import app.analytics3.ScanEvent
import com.web.devbroodyy.max.browser.databinding.DialogDetectVideoBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo

class DetectDialogObserver(private val dialog: DetectDialog, private val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (this.type) {
            0 -> {
                t as ScanEvent
                val activity = dialog.activity
                // Views are touched only while the activity exists and is neither destroyed nor
                // finishing.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    val videoInfoAdapter = (dialog.binding as DialogDetectVideoBinding).videoList.adapter as? VideoInfoAdapter
                    if (videoInfoAdapter == null) return
                    val list = videoInfoAdapter.currentList
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Any entry still lacking a URL triggers a full refresh
                        if (next is VideoInfo && next.url == null) {
                            videoInfoAdapter.notifyDataSetChanged()
                            return
                        }
                    }
                }
            }
            1 -> {
                val downloadInfo = t as DownloadInfo
                val name = downloadInfo.name
                if (downloadInfo.enabled) {
                    val videoInfoAdapter2 =
                        (dialog.binding as DialogDetectVideoBinding).videoList.adapter as? VideoInfoAdapter
                    var videoInfo2: VideoInfo? = null
                    if (videoInfoAdapter2 == null) return
                    val list2 = videoInfoAdapter2.currentList
                    // index is raised only for VideoInfo entries passed before the match, and a
                    // match ends the loop before the raise; with no match it ends at the number of
                    // VideoInfo entries scanned.
                    var index = 0
                    loop@ for (next2 in list2) {
                        if (next2 !is VideoInfo) continue
                        val videoInfo3 = next2
                        if (videoInfo3.url == downloadInfo.url) {
                            videoInfo2 = videoInfo3
                            break
                        }
                        val list3 = videoInfo3.subItems
                        if (list3 == null || list3.isEmpty()) {
                            index++
                            continue
                        }
                        for (subItem in list3) {
                            // Every sub-item is cast to VideoInfo, so a sub-item of any other type
                            // throws here.
                            if (downloadInfo.url == (subItem as VideoInfo).url) {
                                videoInfo2 = videoInfo3
                                break@loop
                            }
                        }
                        index++
                    }

                    if (videoInfo2 != null) {
                        videoInfo2.status = 3
                        videoInfo2.name = name
                    }
                    // Runs even when nothing matched, and then uses the count-based index from the
                    // loop.
                    videoInfoAdapter2.notifyItemChanged(index)
                    return
                } else {
                    var videoInfo4: VideoInfo? = null
                    val videoInfoAdapter3 =
                        (dialog.binding as DialogDetectVideoBinding).videoList.adapter as? VideoInfoAdapter
                            ?: return
                    var index2 = 0
                    val list4 = videoInfoAdapter3.currentList
                    loop@ for (next3 in list4) {
                        if (next3 !is VideoInfo) continue
                        val videoInfo5 = next3
                        if (videoInfo5.url == downloadInfo.url) {
                            videoInfo4 = videoInfo5
                            break
                        }
                        val list5 = videoInfo5.subItems
                        if (list5 != null && !list5.isEmpty()) {
                            for (subItem in list5) {
                                if (downloadInfo.url == (subItem as VideoInfo).url) {
                                    videoInfo4 = videoInfo5
                                    break@loop
                                }
                            }
                        }
                        index2++
                    }

                    if (videoInfo4 != null) {
                        // Here progress is taken from the info's priority value.
                        videoInfo4.progress = downloadInfo.priority
                        videoInfo4.name = name
                        // Entries that were selectable (status 0 or 4) lose their check as they
                        // move to status 2, which the click handlers do not treat as selectable.
                        if (videoInfo4.status == 4 || videoInfo4.status == 0) {
                            videoInfo4.checked = false
                        }
                        videoInfo4.status = 2
                        // Called only when an entry changed, since the selection count may have
                        // dropped.
                        dialog.updateActionButtons()
                    }
                    videoInfoAdapter3.notifyItemChanged(index2)
                    return
                }
            }
            else -> {
                val scanDoneEvent = t as ScanDoneEvent
                val activity = dialog.activity
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    val videoInfoAdapter4 =
                        (dialog.binding as DialogDetectVideoBinding).videoList.adapter as? VideoInfoAdapter
                            ?: return
                    var videoInfo6: VideoInfo? = null
                    val list6 = videoInfoAdapter4.currentList
                    val iterator3 = list6.iterator()
                    while (iterator3.hasNext()) {
                        val next4 = iterator3.next()
                        // Only top-level URLs are compared here; unlike type 1, sub-items are not
                        // searched.
                        if (next4 is VideoInfo && next4.url == scanDoneEvent.url) {
                            videoInfo6 = next4
                            break
                        }
                    }
                    if (videoInfo6 != null) {
                        videoInfo6.progress = 100
                        videoInfo6.checked = false
                        videoInfo6.status = 4
                        // The whole list is redrawn for the one finished entry; when no entry
                        // matches, nothing is redrawn.
                        videoInfoAdapter4.notifyDataSetChanged()
                        return
                    }
                }
            }
        }
    }
}
