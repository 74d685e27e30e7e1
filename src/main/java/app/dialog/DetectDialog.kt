/*
 * Shows the detected videos as a list and starts downloads for the rows the user picks. initView
 * binds the adapter, three event-bus observers, the view model's list and the two buttons.
 * updateActionButtons keeps the button labels in step with the selection. Rows added before the
 * view model's data loads wait in pendingItems until initData moves them over.
 * handleDownloadSelected gathers the selected rows and either starts the batch at once or puts it
 * behind a one-time confirmation, then closes the dialog.
 */
package app.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics3.DownloadInfo
import app.analytics3.ScanDoneEvent
import app.analytics3.ScanEvent
import app.browser.VideoSniffer
import app.download.ConfirmCallback
import app.download.DetectConfirmDialog
import app.download.DownloadBatchCoroutine
import app.startup2.ActionRunner
import app.startup2.FunctionObserver
import app.ui.base.BaseDialogFragment
import app.util2.DeepLinkParser
import app.util2.MmkvStore
import bus.EventBus as LiveEventBus
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogDetectVideoBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import com.web.devbroodyy.max.browser.ui.web.dialog.DetectVM
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetectDialog : BaseDialogFragment<DialogDetectVideoBinding, DetectVM>() {

    /**
     * initData appends these rows to vm.items and then empties this list.
     */
    val pendingItems = mutableListOf<VideoInfo>()
    /**
     * When true, onResume turns refresh off in the view model; otherwise every resume turns it
     * back on.
     */
    var skipRefresh = false

    override fun initView() {
        val videoInfoAdapter = VideoInfoAdapter(this)
        // Change animations are switched off, so a changed row is redrawn in place without the
        // default cross-fade.
        binding.videoList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = videoInfoAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // The three event types share one observer class, told apart by index 0, 1 or 2, and are
        // observed with this dialog as the lifecycle owner.
        LiveEventBus.get(ScanEvent::class.java.name).observe(this, DetectDialogObserver(this, 0))
        LiveEventBus.get(DownloadInfo::class.java.name).observe(this, DetectDialogObserver(this, 1))
        LiveEventBus.get(ScanDoneEvent::class.java.name).observe(this, DetectDialogObserver(this, 2))

        vm.liveData.observe(this, FunctionObserver(DetectDialogHandler(this, 0)))

        binding.tvVipDownload.setClick(DetectDialogHandler(this, 1))
        binding.tvJumpDownload.setClick(DetectDialogHandler(this, 2))
    }

    /**
     * Only VideoInfo rows in state 0 or 4 count. For example, three such rows with two selected
     * give "select all" and a highlighted "Download (2)"; with all three selected the second
     * button reads "cancel". With no countable rows both counts are 0 and equal, so that button
     * reads "cancel" and the download button is greyed.
     */
    internal fun updateActionButtons() {
        val adapter = binding.videoList.adapter as VideoInfoAdapter
        val items = adapter.currentList

        var totalValidCount = 0
        var selectedValidCount = 0
        for (item in items) {
            if (item is VideoInfo && (
                        item.state == 0 ||
                                item.state == 4)) {
                totalValidCount++
                if (item.selected) {
                    selectedValidCount++
                }
            }
        }

        if (totalValidCount == selectedValidCount) {
            binding.tvJumpDownload.setText(R.string.cancel)
        } else {
            binding.tvJumpDownload.setText(R.string.select_all)
        }
        if (selectedValidCount > 0) {
            binding.tvVipDownload.setBackgroundResource(R.drawable.shape_round_e6626f)
            binding.tvVipDownload.text = "${getString(R.string.download)} ($selectedValidCount)"
            binding.tvVipDownload.setTextColor(
                BaseApplication.instance.getColor(R.color.white)
            )
        } else {
            binding.tvVipDownload.setBackgroundResource(R.drawable.shape_round_b5b8be)
            binding.tvVipDownload.text = getString(R.string.download)
            binding.tvVipDownload.setTextColor(
                BaseApplication.instance.getColor(R.color.white_60)
            )
        }
    }
    override fun initData() {
        vm.items.addAll(pendingItems)
        pendingItems.clear()
    }

    companion object{
        /**
         * Gathers every selected VideoInfo row. When online, it wraps them in a
         * DownloadBatchCoroutine run by an ActionRunner. The dialog is dismissed on every path,
         * and dismissAllowingStateLoss does not throw once state is saved.
         */
        @JvmStatic
        suspend fun handleDownloadSelected(dialog: DetectDialog, activity: FragmentActivity) {
            val dialogView = dialog.binding as DialogDetectVideoBinding

            val selectedItems = mutableListOf<VideoInfo>()
            val adapter = dialogView.videoList.adapter as VideoInfoAdapter
            adapter.currentList.forEach { item ->
                if (item is VideoInfo && item.selected) {
                    selectedItems.add(item)
                }
            }
            // Offline, the batch is never started and a notice is shown on the main thread
            // instead.
            if (NetworkChecker.isConnected()) {
                val hasSkipDomain = selectedItems.any { info ->
                    val ref = VideoSniffer.referrers[info.url] ?: info.url ?: return@any false
                    val normalizedRef = DeepLinkParser.normalize(ref)
                    // the domain must start the address or follow a non-alphanumeric separator
                    VideoSniffer.skipDomains.any { domain ->
                        val pattern =
                            "(^${Regex.escape(domain)})|([^a-zA-Z0-9]+${Regex.escape(domain)})"
                        pattern.toRegex(RegexOption.IGNORE_CASE).containsMatchIn(normalizedRef)
                    }
                }

                // The runner is kept in Ref holders so ConfirmCallback can reach it after the user
                // confirms; without a confirmation it is invoked right away.
                val startAction = Ref.ObjectRef<Any?>()
                startAction.element = DownloadBatchCoroutine(ArrayList(selectedItems))
                val startTask = Ref.ObjectRef<Any?>()
                val runner = ActionRunner(1, startAction, activity)
                startTask.element = runner

                // The skip-domain test runs even when the flag is already false. Clearing the flag
                // before showing the dialog means later downloads skip the confirmation.
                if (hasSkipDomain && MmkvStore.getBoolean("STieKqrQPt", true)) {
                    MmkvStore.put(false, "STieKqrQPt")
                    val dialog = DetectConfirmDialog()
                    dialog.onConfirm = ConfirmCallback(startTask, 0)
                    dialog.show(activity.supportFragmentManager, "")
                } else {
                    runner.invoke()
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, R.string.download_no_network, Toast.LENGTH_SHORT).show()
                }
            }
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Every row is rebound on resume; the as? cast turns the refresh into a no-op when the list
     * holds no VideoInfoAdapter.
     */
    override fun onResume() {
        super.onResume()
        val adapter = binding.videoList.adapter as? VideoInfoAdapter
        adapter?.notifyDataSetChanged()
        vm.setRefreshEnabled(!skipRefresh)
    }
}
