package com.web.devbroodyy.max.browser.ui.task

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.TaskAdapter
import app.task.TaskInfo
import app.task.initView
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityTaskBinding
import kotlinx.coroutines.launch

/**
 * The process manager: scans the running apps (TaskVM), shows how many there are and lists them;
 * tapping an app sends the user to its settings page to stop it; closing it after stopping apps
 * opens the end screen (TaskEndActivity) with how many. Extra "MQOPjGlNOj" true means it was
 * opened from a notification.
 */
class TaskActivity : BaseActivity<ActivityTaskBinding, TaskVM>() {
    private val adapter = TaskAdapter(this)

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener {
            val stopped = viewModel.tasks().value.orEmpty().count { it is TaskInfo && it.isTerminated }
            if (stopped > 0) startActivity(Intent(this, TaskEndActivity::class.java).putExtra(TaskEndActivity.EXTRA_STOPPED, stopped))
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.status().observe(this) { status ->
            val scanning = status == 1
            binding.lottieView1.visibility = if (scanning) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (status == 2) View.VISIBLE else View.GONE
        }
        viewModel.tasks().observe(this) { list ->
            adapter.submit(list)
            binding.firstText.text = list.count { it is TaskInfo }.toString()
        }
        viewModel.ready = true
        viewModel.load()
        lifecycleScope.launch { initView() }
    }
}
