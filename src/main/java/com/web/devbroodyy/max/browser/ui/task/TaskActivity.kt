package com.web.devbroodyy.max.browser.ui.task

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.ListItem
import app.task.TaskInfo
import app.task.initView
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.databinding.ActivityTaskBinding
import kotlinx.coroutines.launch

/**
 * The process manager: scans the running apps (TaskVM), shows how many there are and lists them;
 * tapping an app sends the user to its settings page to stop it. Extra "MQOPjGlNOj" true means it
 * was opened from a notification.
 */
class TaskActivity : BaseActivity<ActivityTaskBinding, TaskVM>() {
    private val adapter = TaskAdapter()

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener { finish() }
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

    /** One row per app (its name); status rows show nothing. */
    inner class TaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<ListItem>()

        fun submit(list: List<ListItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(pad, pad, pad, pad)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val text = holder.itemView as TextView
            if (item is TaskInfo) {
                text.text = item.appName.ifEmpty { item.packageName }
                text.alpha = if (item.isTerminated) 0.4f else 1f
                text.setOnClickListener {
                    if (!item.isTerminated) {
                        viewModel.stopTask(item)
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", item.packageName, null)
                        runCatching { startActivity(intent) }
                    }
                }
            } else {
                text.text = ""
                text.setOnClickListener(null)
            }
        }
    }
}
