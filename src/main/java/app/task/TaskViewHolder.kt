package app.task

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of the task screen's list ([TaskAdapter]), holding its binding. */
class TaskViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
