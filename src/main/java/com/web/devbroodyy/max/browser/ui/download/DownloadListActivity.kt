/*
 * Shows the stored downloads and turns taps into download actions. Rows from DownloadModel (date
 * headers and DownloadData records) arrive through LiveData and go to a diffing ListAdapter with
 * the help block appended. A download started from the URL field raises the adding flag, so the
 * list scrolls to the new top row once it appears. Each record row's state type decides what a tap
 * does.
 */
package com.web.devbroodyy.max.browser.ui.download

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import app.browser.work.MultiTypeViewHolder
import app.data.DownloadData
import app.dialog.VideoItemActions
import app.download.DownloadActionLambda
import app.download.DownloadOptionsDialog
import app.startup2.ActionRunner
import app.startup2.ObserverDispatcher
import app.ui.handlers.BrowserItemViewHolder
import app.ui.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityDownloadBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadHeadBinding
import download.DownloadBottomAdapter
import downloads.DownloadHeadItem
import events.DownloadProgressEvent
import com.web.devbroodyy.max.browser.download.DownloadService

/**
 * The download list: a link typed or pasted at the top is downloaded; below, the stored
 * downloads with their state under their date headers, updated live, then the link to the
 * download help. A tap opens a finished file, pauses a running download
 * or starts a stopped one again; a tap on a finished one's name renames it; a long press deletes it.
 */
class DownloadListActivity : BaseActivity<ActivityDownloadBinding, DownloadModel>() {

    private val adapter = DownloadAdapter(this)

    /** A download was asked for from the field and its row has not come in yet. */
    private var adding = false

    override fun onViewReady() {
        binding.downloadList.layoutManager = LinearLayoutManager(this)
        binding.downloadList.adapter = adapter
        binding.backButton.setOnClickListener { finish() }
        binding.clearButton.setOnClickListener { binding.urlInput.setText("") }
        binding.downloadButton.setOnClickListener {
            val url = binding.urlInput.text.toString().trim()
            // Only http and https links are accepted; any other text is ignored and stays in the
            // field.
            if (URLUtil.isNetworkUrl(url)) {
                DownloadActionLambda(this, url, URLUtil.guessFileName(url, null, null)).invoke()
                binding.urlInput.setText("")
                adding = true
            }
        }
        viewModel.downloads.observe(this) { rows ->
            val topId = { (adapter.currentList.firstOrNull { it is DownloadData } as DownloadData?)?.id }
            // Holds the id of the first record row shown before this update; comparing it
            // afterwards tells whether a new download landed at the top.
            val newest = topId()
            // The same bottom adapter instance is appended each time, so the diff, which compares
            // non-records by identity, keeps that last row in place.
            adapter.submitList(rows + adapter.bottom) {
                // the new download comes in at the top, above the rows shown: scroll up to it
                if (adding && topId() != newest) {
                    adding = false
                    binding.downloadList.scrollToPosition(0)
                }
            }
        }
        LiveEventBus.get<Any?>(DownloadProgressEvent::class.java.name).observe(this, ObserverDispatcher(this, 6))
        viewModel.load()
    }

    /** The rows of the stored downloads under their date headers, then the help link. */
    class DownloadAdapter(private val activity: DownloadListActivity) :
        ListAdapter<Any, RecyclerView.ViewHolder>(Diff) {

        val bottom = DownloadBottomAdapter(activity)

        class Holder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Type 9 marks a date header and 0 a record; anything else, here the appended bottom
         * adapter, gets type 3 and the help block.
         */
        override fun getItemViewType(position: Int) = when (getItem(position)) {
            is DownloadHeadItem -> 9
            is DownloadData -> 0
            else -> 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                9 -> BrowserItemViewHolder(ItemDownloadHeadBinding.inflate(inflater, parent, false), 9)
                3 -> bottom.create(inflater, parent)
                else -> Holder(ItemDownloadBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header holders bind their own row item, while the help block is bound with the
            // bottom adapter rather than with its list item.
            if (holder is BrowserItemViewHolder) return holder.performBind(getItem(position))
            if (holder is MultiTypeViewHolder) return holder.performBind(bottom)
            holder as Holder
            val item = getItem(position) as DownloadData
            val context = holder.itemView.context
            holder.binding.nameFile.text = item.fileName
            holder.binding.sourceFile.text = item.orgUrl ?: item.url
            holder.binding.sourceSize.text = Formatter.formatFileSize(context, item.contentLength)
            holder.binding.myProgress.setProgress(item.progress)
            // State type 4 shows the finished label, 2 the live percentage and 9 the failed label;
            // every other value shows the paused label.
            holder.binding.status.text = when (item.stateType) {
                4 -> context.getString(R.string.download_state_done)
                2 -> "${item.progress}%"
                9 -> context.getString(R.string.download_state_failed)
                else -> context.getString(R.string.download_state_paused)
            }
            holder.itemView.setOnClickListener {
                // The item is read again at click time through bindingAdapterPosition, since rows
                // may have moved or changed after this bind.
                val current = getItem(holder.bindingAdapterPosition) as DownloadData
                when (current.stateType) {
                    4 -> app.browser.work.FileOpenHelper.openEntry(activity, app.file.model.MsBaseInfo(current.filePath), null)
                    // Only a running download (state 2) is paused; failed, paused and other states
                    // fall through to a fresh download of the same URL and name.
                    2 -> DownloadService.pause(current.taskId)
                    else -> DownloadActionLambda(activity, current.url, current.fileName).invoke()
                }
            }
            // A tap on a finished download's name renames it (the rename dialog, then the list's
            // rename callback, VideoItemActions kind 1); the extension stays.
            holder.binding.nameFile.setOnClickListener {
                val current = getItem(holder.bindingAdapterPosition) as DownloadData
                // For an unfinished download the name behaves like the rest of the row, so the
                // same state-based tap action runs.
                if (current.stateType != 4) {
                    holder.itemView.performClick()
                    return@setOnClickListener
                }
                // The extension is split off and added back: for clip.mp4 the dialog starts with
                // clip, and a typed holiday becomes holiday.mp4. A name with no dot has an empty
                // extension, so the typed name is used unchanged.
                val ext = current.fileName.substringAfterLast('.', "")
                val names = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" }
                val rename = VideoItemActions(activity, current.fileName, names, current, 1)
                DownloadOptionsDialog().apply {
                    setup(current.fileName.substringBeforeLast('.')) { name -> rename(if (ext.isEmpty()) name else "$name.$ext") }
                }.showDialog(activity.supportFragmentManager)
            }
            holder.itemView.setOnLongClickListener {
                ActionRunner(12, getItem(holder.bindingAdapterPosition), activity).invoke()
                true
            }
        }

        private object Diff : DiffUtil.ItemCallback<Any>() {
            /**
             * Records count as the same item when URL and file name match, so a renamed download
             * is a new item to the diff; headers and the help block match only by identity.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = if (oldItem is DownloadData && newItem is DownloadData)
                oldItem.url == newItem.url && oldItem.fileName == newItem.fileName else oldItem === newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
