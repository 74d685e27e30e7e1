package com.web.devbroodyy.max.browser.ui.drama

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityDramaHistoryBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/** The dramas watched before; the empty layout shows while the list has no rows. */
class DramaHistoryActivity : BaseActivity<ActivityDramaHistoryBinding, SimpleViewModel>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { finish() }
        binding.historyList.layoutManager = LinearLayoutManager(this)
        val empty = (binding.historyList.adapter?.itemCount ?: 0) == 0
        binding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
