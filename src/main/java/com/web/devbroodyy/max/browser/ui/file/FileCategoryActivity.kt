/*
 * Shows the files of one category. The category comes from the intent extra and decides between a
 * grid of media tiles and a plain list, and FileVM loads the files from the media store. The list
 * observer refreshes the rows, the count line and the empty state each time the view model posts a
 * list, so the first load, a pull to refresh and a delete all pass through it. The row menu's
 * open, share and delete act on one MsBaseInfo, and a delete takes the row out through
 * FileVM.remove.
 */
package com.web.devbroodyy.max.browser.ui.file

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import app.browser.work.ExternalLinks
import app.browser.work.deleteEntry
import app.file.FileCategory
import app.file.model.MsBaseInfo
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityFileCategoryBinding
import files.FileCategoryAdapter
import files.RecentFileAdapter
import app.ui.handlers.HolderListAdapter
import java.io.File

/**
 * The files of one kind (extra [EXTRA_CATEGORY], a [FileCategory] name): the list with its count,
 * pull to reload; a row opens its file, its more button offers open, share and delete. Images and
 * videos show as media tiles (a tap opens the viewer, a long press deletes).
 */
class FileCategoryActivity : BaseActivity<ActivityFileCategoryBinding, FileVM>() {

    private lateinit var adapter: HolderListAdapter

    private val category: FileCategory by lazy {
        // valueOf is case sensitive and throws on an unknown name, so a missing extra or a name
        // such as "zip" falls back to VIDEO.
        runCatching { FileCategory.valueOf(intent.getStringExtra(EXTRA_CATEGORY).orEmpty()) }.getOrDefault(FileCategory.VIDEO)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { finish() }
        binding.menuButton.visibility = View.GONE
        // The constant's name in title case: DOCUMENT becomes Document.
        binding.titleText.text = category.name.lowercase().replaceFirstChar { it.uppercase() }
        val media = category == FileCategory.IMAGE || category == FileCategory.VIDEO
        adapter = if (media) FileCategoryAdapter(this) else RecentFileAdapter(this)
        // Images and videos get three tiles a row; other kinds get a one-column list.
        binding.fileList.layoutManager = if (media) GridLayoutManager(this, 3) else LinearLayoutManager(this)
        binding.fileList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.load(this, category) }
    }

    override fun onViewReady() {
        // The view model holds an ArrayList of unknown element type, hence the unchecked cast for
        // the adapter.
        viewModel.files().observe(this) { list ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(list as List<Any>)
            binding.countText.text = getString(R.string.file_category_count, list.size)
            binding.emptyState.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.isLoading.observe(this) { binding.refreshLayout.isRefreshing = it }
        viewModel.load(this, category)
    }

    companion object {
        const val EXTRA_CATEGORY = "KEY_FILE_CATEGORY"

        /** The more menu of one file row: open, share, delete. */
        @JvmStatic
        fun showItemMenu(activity: FileCategoryActivity, item: MsBaseInfo, anchor: View) {
            val menu = PopupMenu(activity, anchor)
            // The ids 1, 2 and 3 are what the click listener switches on; any id other than 1 or 2
            // deletes.
            menu.menu.add(0, 1, 0, R.string.file_menu_open)
            menu.menu.add(0, 2, 1, R.string.share_tip)
            menu.menu.add(0, 3, 2, R.string.delete)
            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    1 -> ExternalLinks.openFile(activity, item, null)
                    2 -> share(activity, item)
                    else -> activity.lifecycleScope.deleteEntry(item) { activity.viewModel.remove(item) }
                }
                // Returning true marks the click as handled.
                true
            }
            menu.show()
        }

        private fun share(activity: FileCategoryActivity, item: MsBaseInfo) {
            try {
                // The authority must match the app's FileProvider declaration. A path outside its
                // configured folders throws, and the catch below swallows it.
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(item.path))
                val intent = Intent(Intent.ACTION_SEND)
                    .setType(item.mimeType.ifEmpty { "*/*" })
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
