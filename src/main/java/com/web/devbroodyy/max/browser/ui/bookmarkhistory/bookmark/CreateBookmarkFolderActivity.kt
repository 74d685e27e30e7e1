package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.bookmark.ui.FolderNameFilter
import app.startup2.ActionInvoker
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityBookmarkCreateBinding
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkCreateVM

/**
 * Creates a bookmark folder: a name (one line, no '/') and the folder it goes in, picked in
 * SelectBookmarkFolderActivity (the extra nNFgQkJdLT gives the folder to start in). RESULT_OK
 * after a save.
 */
class CreateBookmarkFolderActivity : BaseActivity<ActivityBookmarkCreateBinding, BookmarkCreateVM>() {

    private var folderSelector: ActivityResultLauncher<Intent>? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        intent.getStringExtra(SelectBookmarkFolderActivity.EXTRA_FOLDER_ID)?.let { viewModel.applySelection(it) }
        folderSelector = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val folderId = data.getStringExtra(SelectBookmarkFolderActivity.EXTRA_FOLDER_ID)
                if (folderId != null) {
                    viewModel.applySelection(folderId)
                    binding.selectionLabel.text = data.getStringExtra(SelectBookmarkFolderActivity.EXTRA_FOLDER_NAME)
                }
            }
        }
        // A folder has a name and a place only: no URL and no navigation entry.
        binding.tvUrl.isVisible = false
        binding.edtUrl.isVisible = false
        binding.llAddNavigation.isVisible = false
        binding.edtName.filters = arrayOf<InputFilter>(FolderNameFilter())
        binding.selectionLabel.text = getString(R.string.label_default)
        binding.llFolder.setOnClickListener {
            val picker = Intent(this, SelectBookmarkFolderActivity::class.java)
            picker.putExtra(SelectBookmarkFolderActivity.EXTRA_FOLDER_ID, viewModel.parentId ?: BookmarkCreateVM.ROOT_FOLDER_ID)
            folderSelector?.launch(picker)
        }
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvSubmit.setOnClickListener {
            val name = binding.edtName.text.toString().trim()
            // A blank name saves nothing.
            if (name.isNotBlank()) viewModel.saveFolder(name) { ActionInvoker(this, 14).invoke() }
        }
    }
}
