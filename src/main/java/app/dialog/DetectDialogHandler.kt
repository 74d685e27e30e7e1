/*
 * Drives the detected-video list in a DetectDialog, doing one of three jobs chosen by the integer
 * type given at construction. Type 0 receives a scan result list, puts it in the list adapter and
 * refreshes the dialog's action buttons. Type 1 is a click that starts the download check for the
 * selected entries, or shows a toast when none are selected. Any other type is a select-all
 * toggle: it checks every selectable entry, or unchecks them all when all are already checked.
 * Only entries whose status is 0 or 4 count as selectable anywhere in this class.
 */
package app.dialog

import android.view.View
import app.analytics3.EventReporter
import app.ui.Toasts
import app.util2.AdLoader
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogDetectVideoBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import kotlinx.coroutines.launch

class DetectDialogHandler(private val dialog: DetectDialog, private val type: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (this.type) {
            0 -> {
                // The cast sits outside the try, so a payload that is not a list fails here rather
                // than being swallowed below.
                val list = obj as ArrayList<VideoInfo?>
                try {
                    val videoInfoAdapter = (dialog.binding as DialogDetectVideoBinding).videoList.adapter as VideoInfoAdapter
                    videoInfoAdapter.submitList(list)
                    dialog.updateActionButtons()
                } catch (ignored: Exception) {
                }
                // Set even when submitting the list threw, so the flag records that a result
                // arrived, not that it was shown.
                dialog.skipRefresh = true
            }
            1 -> {
                obj as View
                val videoInfoAdapter2 = (dialog.binding as DialogDetectVideoBinding).videoList.adapter as VideoInfoAdapter
                val list = videoInfoAdapter2.currentList
                var selectedCount = 0
                for (next in list) {
                    if (next !is VideoInfo) continue
                    val videoInfo: VideoInfo = next
                    if (!videoInfo.checked) continue
                    // Checked entries count only with status 0 or 4; e.g. three checked entries
                    // with statuses 0, 2 and 4 give selectedCount 2.
                    if (videoInfo.status != 0) {
                        if (videoInfo.status == 4) {
                            selectedCount++
                        }
                        continue
                    }
                    selectedCount++
                }
                val eventReporter = EventReporter
                eventReporter.logEvent("ZB_Browser_download_detector_click", null)
                if (selectedCount > 0) {
                    val activity = dialog.activity
                    if (activity != null) {
                        val videoInfoAdapter3 =
                            (dialog.binding as DialogDetectVideoBinding).videoList.adapter as VideoInfoAdapter
                        // The check runs in a coroutine on AdLoader.scope, with the adapter and
                        // the activity captured at click time.
                        AdLoader.scope.launch { dialog.checkDetect(videoInfoAdapter3, activity) }
                        return
                    }
                    // With a selection but no activity the click does nothing, and no toast is
                    // shown.
                    return
                }
                // Reached only when no checked entry has status 0 or 4.
                Toasts.show(R.string.nuoc_anpmgl)
            }
            else -> {
                obj as View
                val videoInfoAdapter4 = (dialog.binding as DialogDetectVideoBinding).videoList.adapter as VideoInfoAdapter
                val list2 = videoInfoAdapter4.currentList
                var selectableCount = 0
                var selectedCount = 0
                for (next2 in list2) {
                    if (next2 is VideoInfo) {
                        val videoInfo2 = next2
                        // Entries in any other status are neither counted nor changed by the
                        // toggle.
                        if (videoInfo2.status != 0 && videoInfo2.status != 4) {
                            continue
                        }
                        selectableCount++
                        if (videoInfo2.checked) {
                            selectedCount++
                        }
                    }
                }
                // E.g. 3 selectable entries with 2 checked selects all of them; 3 of 3 checked
                // clears them all. An empty list gives 0 == 0 and takes the clear path, which
                // changes nothing but still refreshes the buttons.
                if (selectedCount != selectableCount) {
                    val videoInfoAdapter5 = (dialog.binding as DialogDetectVideoBinding).videoList.adapter as VideoInfoAdapter
                    val list3 = videoInfoAdapter5.currentList
                    val iterator2 = list3.iterator()
                    while (iterator2.hasNext()) {
                        val next3 = iterator2.next()
                        if (next3 is VideoInfo) {
                            if (next3.status != 0) {
                                if (next3.status != 4) {
                                    continue
                                }
                            }
                            next3.checked = true
                        }
                    }
                    dialog.updateActionButtons()
                    val videoInfoAdapter6 = (dialog.binding as DialogDetectVideoBinding).videoList.adapter
                    // Checked flags were changed on the existing items in place, so the adapter is
                    // told to redraw every row.
                    videoInfoAdapter6?.notifyDataSetChanged()
                    return
                }
                val videoInfoAdapter7 = (dialog.binding as DialogDetectVideoBinding).videoList.adapter as VideoInfoAdapter
                val list4 = videoInfoAdapter7.currentList
                val iterator3 = list4.iterator()
                while (iterator3.hasNext()) {
                    val next4 = iterator3.next()
                    if (next4 is VideoInfo) {
                        if (next4.status != 0) {
                            if (next4.status != 4) {
                                continue
                            }
                        }
                        next4.checked = false
                    }
                }
                dialog.updateActionButtons()
                val videoInfoAdapter8 = (dialog.binding as DialogDetectVideoBinding).videoList.adapter
                videoInfoAdapter8?.notifyDataSetChanged()
            }
        }
    }
}
