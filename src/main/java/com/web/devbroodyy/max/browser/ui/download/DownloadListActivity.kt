package com.web.devbroodyy.max.browser.ui.download

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.DownloadInfo
import app.data.DownloadData
import app.dialog.VideoItemActions
import app.download.DownloadOptionsDialog
import app.ui.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityDownloadBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadBinding
import com.web.devbroodyy.max.browser.download.DownloadService

/**
 * The download list: a link typed or pasted at the top is downloaded; below, the stored
 * downloads with their state, updated live. A tap opens a finished file, pauses a running download
 * or starts a stopped one again; a tap on a finished one's name renames it; a long press deletes it.
 */
class DownloadListActivity : BaseActivity<ActivityDownloadBinding, DownloadModel>() {

    private val adapter = DownloadAdapter(this)

    override fun onViewReady() {
        binding.downloadList.layoutManager = LinearLayoutManager(this)
        binding.downloadList.adapter = adapter
        binding.backButton.setOnClickListener { finish() }
        binding.clearButton.setOnClickListener { binding.urlInput.setText("") }
        binding.downloadButton.setOnClickListener {
            val url = binding.urlInput.text.toString().trim()
            if (URLUtil.isNetworkUrl(url)) {
                DownloadService.startDownload(this, url, URLUtil.guessFileName(url, null, null))
                binding.urlInput.setText("")
            }
        }
        viewModel.downloads.observe(this) { adapter.submitList(it) }
        LiveEventBus.get(DownloadInfo::class.java.name, DownloadInfo::class.java).observe(this) { viewModel.load() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    /** The rows of the stored downloads. */
    class DownloadAdapter(private val activity: DownloadListActivity) :
        ListAdapter<DownloadData, DownloadAdapter.Holder>(Diff) {

        class Holder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root)

        public override fun getItem(position: Int): DownloadData = super.getItem(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            val context = holder.itemView.context
            holder.binding.nameFile.text = item.fileName
            holder.binding.sourceFile.text = item.orgUrl ?: item.url
            holder.binding.sourceSize.text = Formatter.formatFileSize(context, item.contentLength)
            holder.binding.myProgress.setProgress(item.progress)
            holder.binding.status.text = when (item.stateType) {
                4 -> context.getString(R.string.download_state_done)
                2 -> "${item.progress}%"
                9 -> context.getString(R.string.download_state_failed)
                else -> context.getString(R.string.download_state_paused)
            }
            holder.itemView.setOnClickListener {
                val current = getItem(holder.bindingAdapterPosition)
                when (current.stateType) {
                    4 -> app.browser.work.FileOpenHelper.openEntry(activity, app.file.model.MsBaseInfo(current.filePath), null)
                    2 -> DownloadService.pause(current.taskId)
                    else -> DownloadService.startDownload(activity, current.url, current.fileName)
                }
            }
            // A tap on a finished download's name renames it (the rename dialog, then the list's
            // rename callback, VideoItemActions kind 1); the extension stays.
            holder.binding.nameFile.setOnClickListener {
                val current = getItem(holder.bindingAdapterPosition)
                if (current.stateType != 4) {
                    holder.itemView.performClick()
                    return@setOnClickListener
                }
                val ext = current.fileName.substringAfterLast('.', "")
                val names = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" }
                val rename = VideoItemActions(activity, current.fileName, names, current, 1)
                DownloadOptionsDialog().apply {
                    setup(current.fileName.substringBeforeLast('.')) { name -> rename(if (ext.isEmpty()) name else "$name.$ext") }
                }.showDialog(activity.supportFragmentManager)
            }
            holder.itemView.setOnLongClickListener {
                activity.viewModel.process(getItem(holder.bindingAdapterPosition))
                true
            }
        }

        private object Diff : DiffUtil.ItemCallback<DownloadData>() {
            override fun areItemsTheSame(oldItem: DownloadData, newItem: DownloadData) =
                oldItem.url == newItem.url && oldItem.fileName == newItem.fileName

            override fun areContentsTheSame(oldItem: DownloadData, newItem: DownloadData) = oldItem == newItem
        }
    }
}
