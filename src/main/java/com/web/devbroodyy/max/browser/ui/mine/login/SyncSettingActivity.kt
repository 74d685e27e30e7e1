/*
 * Lets the user choose which data the cloud sync covers, with one row per bit of the sync mask:
 * bookmarks 1, history 2, search 4 and navigation 8. Each tap passes the row's current selection
 * to SyncSettingVM, and the mask observer then reselects the rows.
 */
package com.web.devbroodyy.max.browser.ui.mine.login

import android.os.Bundle
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivitySyncSettingBinding
import app.view.onClick

class SyncSettingActivity : BaseActivity<ActivitySyncSettingBinding, SyncSettingVM>() {
    companion object {
        const val NONE: Int = 0
    }

    override fun onViewReady() {

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.run {
            ivBack.onClick { finish() }
            llSyncBookmark.onClick { viewModel.setSyncFlag(1, llSyncBookmark.isSelected) }
            llSyncHistory.onClick { viewModel.setSyncFlag(2, llSyncHistory.isSelected) }
            llSyncSearch.onClick { viewModel.setSyncFlag(4, llSyncSearch.isSelected) }
            llSyncNavigation.onClick { viewModel.setSyncFlag(8, llSyncNavigation.isSelected) }
            viewModel.syncMask.observe(this@SyncSettingActivity) {
                // A null mask selects no row. For example, a mask of 5 selects bookmarks and
                // search.
                val mask = it ?: 0
                llSyncBookmark.isSelected = (mask and 1) != 0
                llSyncHistory.isSelected = (mask and 2) != 0
                llSyncSearch.isSelected = (mask and 4) != 0
                llSyncNavigation.isSelected = (mask and 8) != 0
            }
        }
    }
}
