package com.web.devbroodyy.max.browser.ui.task

import android.os.Bundle
import android.view.View
import app.startup2.ActionDispatcher
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityTaskBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel

/**
 * The process manager's end screen: how many apps were stopped (extra [EXTRA_STOPPED]) and the
 * recommended next step, the junk cleaner (its row starts the clean flow, ActionDispatcher kind 3).
 */
class TaskEndActivity : BaseActivity<ActivityTaskBinding, SimpleViewModel>() {
    override fun onCreated(savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener { finish() }
        val stopped = intent.getIntExtra(EXTRA_STOPPED, 0)
        binding.firstText.text = getString(R.string.task_end_stopped, stopped)
        binding.recyclerView.visibility = View.GONE
        binding.lottieView1.visibility = View.GONE
        binding.secondText.setText(R.string.clean_junk_file)
        val clean = ActionDispatcher(this, 3)
        binding.secondContainer.setOnClickListener { clean(it) }
    }

    companion object {
        const val EXTRA_STOPPED = "KEY_STOPPED_COUNT"
    }
}
