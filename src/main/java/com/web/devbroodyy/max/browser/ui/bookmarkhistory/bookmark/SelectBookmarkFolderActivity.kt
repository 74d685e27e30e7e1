package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivitySelectBookmarkFolderBinding
import com.web.devbroodyy.max.browser.databinding.ItemSelectBookmarkFolderBinding
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.SelectBookmarkFolderVM

/**
 * Picks the folder that a bookmark is saved in. The extra nNFgQkJdLT names the folder selected
 * now (marked in the list); a tap answers RESULT_OK with the folder's uuid (nNFgQkJdLT) and name
 * (rbddNFBmTm).
 */
class SelectBookmarkFolderActivity : BaseActivity<ActivitySelectBookmarkFolderBinding, SelectBookmarkFolderVM>() {

    private var selectedId: String? = null

    private val rows = ArrayList<SelectBookmarkFolderVM.FolderRow>()

    override fun onCreated(savedInstanceState: Bundle?) {
        selectedId = intent.getStringExtra(EXTRA_FOLDER_ID)
        binding.backIcon.setOnClickListener { finish() }
        binding.closeIcon.setOnClickListener { finish() }
        binding.folderList.layoutManager = LinearLayoutManager(this)
        val adapter = FolderAdapter()
        binding.folderList.adapter = adapter
        viewModel.folders.observe(this) { list ->
            rows.clear()
            rows.addAll(list)
            adapter.notifyDataSetChanged()
        }
        viewModel.load(intent.getStringExtra(EXTRA_EXCLUDE_ID))
    }

    private fun nameOf(row: SelectBookmarkFolderVM.FolderRow): String =
        row.folder?.name ?: getString(R.string.label_default)

    private fun choose(row: SelectBookmarkFolderVM.FolderRow) {
        val data = Intent()
        data.putExtra(EXTRA_FOLDER_ID, row.uuid)
        data.putExtra(EXTRA_FOLDER_NAME, nameOf(row))
        setResult(RESULT_OK, data)
        finish()
    }

    private class Holder(val binding: ItemSelectBookmarkFolderBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class FolderAdapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemSelectBookmarkFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            val binding = holder.binding
            binding.folderNameText.text = nameOf(row)
            // Each level of depth indents the row by 16dp.
            val indent = (16 * row.depth * resources.displayMetrics.density).toInt()
            binding.root.setPaddingRelative(indent, binding.root.paddingTop, binding.root.paddingEnd, binding.root.paddingBottom)
            binding.secondaryIcon.isVisible = row.uuid == selectedId
            binding.bottomDivider.isVisible = position < rows.size - 1
            binding.root.setOnClickListener { choose(row) }
        }
    }

    companion object {
        /** In: the folder selected now; out: the folder picked. */
        const val EXTRA_FOLDER_ID = "nNFgQkJdLT"

        /** Out: the name of the folder picked. */
        const val EXTRA_FOLDER_NAME = "rbddNFBmTm"

        /** In: a folder whose subtree is not offered (the folder being edited). */
        const val EXTRA_EXCLUDE_ID = "excludeFolderId"
    }
}
