package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.bookmark.ui.BookmarkCreateClickHandler
import app.bookmark.ui.FavoriteToggleHandler
import app.data.BookmarkEntity
import app.startup2.FunctionObserver
import app.ui.base.BaseActivity
import com.google.gson.Gson
import com.web.devbroodyy.max.browser.databinding.ActivityBookmarkCreateBinding
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkCreateVM

/**
 * Create or edit a bookmark or folder: title, URL (pages only), parent folder (picked in
 * SelectBookmarkFolderActivity) and "add to navigation". The bookmark to edit comes as JSON in the
 * extra NKyPZGjhgq; the extra KPcJrMdlnS says it is an edit. RESULT_OK after a save.
 */
class BookmarkCreateActivity : BaseActivity<ActivityBookmarkCreateBinding, BookmarkCreateVM>() {

    /** The bookmark shown in the form, or null for a new one. */
    var bookmark: BookmarkEntity? = null

    /** Opens the folder picker; its answer (folder uuid and name) lands in [editState] and the label. */
    var bookmarkFolderSelector: ActivityResultLauncher<Intent>? = null

    /** Where the folder picker's choice goes. */
    val editState: BookmarkCreateVM?
        get() = viewModel

    override fun getViewBinding(): ActivityBookmarkCreateBinding = binding

    override fun onCreated(savedInstanceState: Bundle?) {
        bookmarkFolderSelector = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val folderId = data.getStringExtra(SelectBookmarkFolderActivity.EXTRA_FOLDER_ID)
                if (folderId != null) {
                    editState?.applySelection(folderId)
                    binding.tvUrl.text = data.getStringExtra(SelectBookmarkFolderActivity.EXTRA_FOLDER_NAME)
                }
            }
        }
        viewModel.bookmark.observe(this, FunctionObserver(BookmarkCreateClickHandler(this, 0)))
        binding.tvSubmit.setOnClickListener { BookmarkCreateClickHandler(this, 2).invoke(null) }
        binding.ivBack.setOnClickListener { BookmarkCreateClickHandler(this, 1).invoke(null) }
        binding.favoriteToggle.setOnClickListener { FavoriteToggleHandler(binding, 0).invoke(null) }
        binding.llAddNavigation.setOnClickListener { FavoriteToggleHandler(binding, 1).invoke(null) }
        val json = intent.getStringExtra("NKyPZGjhgq")
        viewModel.bookmark.value = if (json.isNullOrEmpty()) null else runCatching {
            Gson().fromJson(json, BookmarkEntity::class.java)
        }.getOrNull()
    }
}
