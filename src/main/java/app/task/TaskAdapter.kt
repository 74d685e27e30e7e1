package app.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListItem
import com.web.devbroodyy.max.browser.databinding.ItemTaskAppBinding
import com.web.devbroodyy.max.browser.databinding.ItemTaskEmptyBinding
import com.web.devbroodyy.max.browser.databinding.ItemTaskHeaderBinding
import com.web.devbroodyy.max.browser.ui.task.TaskActivity

/**
 * The running-apps list of the task screen: a header row (item type 0), one row per app
 * ([TaskInfo], type 1: icon, name, and whether it still runs) and an empty row for anything else.
 * A tap on a running app's row is ActionFunction case 2 (stop it and open its settings page).
 */
class TaskAdapter(private val activity: TaskActivity) : RecyclerView.Adapter<TaskViewHolder>() {

    private val items = ArrayList<ListItem>()

    fun submit(list: List<ListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The row at [position], or null outside the list. */
    fun getItem(position: Int): ListItem? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            0 -> ItemTaskHeaderBinding.inflate(inflater, parent, false)
            1 -> ItemTaskAppBinding.inflate(inflater, parent, false)
            else -> ItemTaskEmptyBinding.inflate(inflater, parent, false)
        }
        val holder = TaskViewHolder(binding)
        if (viewType == 1) {
            val click = app.ui.handlers.ActionFunction(this, holder, activity, 2)
            holder.itemView.setOnClickListener(View.OnClickListener { click.invoke(it) })
        }
        return holder
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (item is TaskInfo && binding is ItemTaskAppBinding) {
            binding.thumbnail.setImageDrawable(item.icon)
            binding.title.text = item.appName.ifEmpty { item.packageName }
            binding.subtitle.text = item.packageName
            holder.itemView.alpha = if (item.isTerminated) 0.4f else 1f
        }
    }
}
