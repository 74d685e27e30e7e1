package com.web.devbroodyy.max.browser.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.UiCallbackHandler
import app.clean.AboutActivityClickListener
import app.dialog.ClickHandler
import app.startup2.FunctionObserver
import app.ui.base.BaseActivity
import app.upgrade.UpdateManager
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityAboutBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The about screen. A badge shows when a newer version is known (MMKV "klWnrLaweR" above this
 * version, 10103007); [tapCount] counts taps on the version text (ClickHandler kind 20: the tenth
 * flips the debug flag). The layout holds the update check row (UiCallbackHandler kind 21) and its
 * badge: the back, version, privacy and terms rows are added above it here, with
 * AboutActivityClickListener's taps 0 (back), 1 (privacy) and 2 (terms); its data kind follows
 * UpdateManager.latestVersion.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding, SimpleViewModel>() {
    var tapCount: Int = 0

    lateinit var versionText: TextView
        private set

    override fun onCreated(savedInstanceState: Bundle?) {
        val latest = MmkvStore.getLong("klWnrLaweR", 0L)
        binding.newVersionBadge.visibility = if (latest > VERSION_CODE) View.VISIBLE else View.GONE
        fun row(text: String, onClick: View.OnClickListener) = TextView(this).also {
            it.text = text
            it.setPadding(32, 32, 32, 32)
            it.setOnClickListener(onClick)
            binding.rootView.addView(it, binding.rootView.childCount - 1)
        }
        val back = AboutActivityClickListener(this, 0)
        row("<", { back(it) })
        val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
        versionText = row(getString(R.string.mine_version, version ?: ""), ClickHandler(this, 20))
        val privacy = AboutActivityClickListener(this, 1)
        row("Privacy policy", { privacy(it) })
        val terms = AboutActivityClickListener(this, 2)
        row("Terms of service", { terms(it) })
        val check = UiCallbackHandler(21)
        binding.checkUpdate.setOnClickListener { check(it) }
        UpdateManager.latestVersion.observe(this, FunctionObserver(AboutActivityClickListener(this, 3)))
    }

    companion object {
        const val VERSION_CODE = 10103007
    }
}
