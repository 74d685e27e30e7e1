package com.web.devbroodyy.max.browser.ui.mine

import android.os.Bundle
import android.view.View
import app.ui.base.BaseActivity
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.databinding.ActivityAboutBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The about screen. A badge shows when a newer version is known (MMKV "klWnrLaweR" above this
 * version, 10103007); [tapCount] counts taps on the version text (ClickHandler kind 20: the tenth
 * flips the debug flag).
 */
class AboutActivity : BaseActivity<ActivityAboutBinding, SimpleViewModel>() {
    var tapCount: Int = 0

    override fun onCreated(savedInstanceState: Bundle?) {
        val latest = MmkvStore.getInt("klWnrLaweR", 0)
        binding.newVersionBadge.visibility = if (latest > VERSION_CODE) View.VISIBLE else View.GONE
    }

    companion object {
        const val VERSION_CODE = 10103007
    }
}
