/*
 * Shows the signed-in account and its sync actions. The header comes from the stored user info,
 * and the rows start a full sync, open the sync settings, sign out or delete the account through
 * SyncVM or the cache helpers. The screen closes when a LoginEvent is posted, which SyncVM.logout
 * does after resetting the user. The sync row stays disabled while a sync is running.
 */
package com.web.devbroodyy.max.browser.ui.mine.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.base.ActivityState
import app.ui.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivitySyncBinding
import common.LoginEvent
import app.view.onClick
import startup.AppInitializer
import app.cache.SyncManager as SyncCacheManager
import app.util2.ToastHelper

class SyncActivity : BaseActivity<ActivitySyncBinding, SyncVM>() {
    companion object {
        const val NONE = 0
    }

    lateinit var prefs: ActivityState

    override fun onViewReady() {
        LiveEventBus.get<Any>(LoginEvent::class.java.name).observe(
            this@SyncActivity
        ) {
            finish()
        }
        SyncManager.isSyncing.observe(this@SyncActivity) {
            // Null counts as idle, so the row is enabled unless the flag is exactly true.
            binding.llSync.isEnabled = it != true
        }
    }


    override fun onCreated(savedInstanceState: Bundle?) {
        // With no stored user info the header keeps its layout defaults.
        AppInitializer.getUserInfo()?.let {
            // Visitors have no user id or no account type
            if (it.userId == -1L || it.userType == 0) {
                binding.tvName.setText(R.string.visitor)
                binding.ivAvatar.setImageResource(R.drawable.cb_visitor)
            } else {
                binding.tvName.text = it.thirdAccountName
                // A null photo leaves the avatar as laid out. An empty one shows the visitor
                // image, and any other value is loaded by Glide.
                it.thirdAccountPhoto?.let { photo ->
                    if (photo.isEmpty()) binding.ivAvatar.setImageResource(R.drawable.cb_visitor)
                    else Glide.with(binding.ivAvatar).load(photo).into(binding.ivAvatar)
                }
            }
        }
        binding.run {
            llSync.onClick {
                // The toast shows only after the sync job has been joined.
                viewModel.syncAll { ToastHelper.show(getString(R.string.all_sync_success)) }
            }
            ivBack.onClick { finish() }
            llSyncSetting.onClick {
                startActivity(Intent(this@SyncActivity, SyncSettingActivity::class.java))
            }
            llLogout.onClick {
                viewModel.logout()
            }
            llUnregister.onClick {
                // Deletes the account's data on the server and on the device, then closes.
                lifecycleScope.launch { app.cache.ClearDataStarter.start { finish() } }
            }
        }
    }

}
