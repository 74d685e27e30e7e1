package com.web.devbroodyy.max.browser.ui.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ListItem
import app.task.TaskInfo
import app.task.loadTasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The process manager's data: the running (not stopped, not system) apps as [tasks] (a status
 * row first), and the screen's [status]: 1 scanning, 2 done. Apps the user stopped are marked
 * terminated; apps listed in [hiddenPackages] show no name or icon.
 */
class TaskVM : ViewModel() {
    private val taskData = MutableLiveData<MutableList<ListItem>>()
    private val statusData = MutableLiveData<Int>(0)

    /** Set by the screen once its scan animation has played (loadTasks waits for it). */
    @Volatile
    var ready = false

    val hiddenPackages = HashSet<String>()

    fun tasks(): MutableLiveData<MutableList<ListItem>> = taskData

    fun status(): MutableLiveData<Int> = statusData

    fun isReady(): Boolean = ready

    fun isHidden(packageName: String): Boolean = hiddenPackages.contains(packageName)

    /** Scans the installed apps (in the background). */
    fun load() {
        viewModelScope.launch(Dispatchers.IO) { loadTasks(this@TaskVM) }
    }

    /** Marks [info] as stopped (the user was sent to its settings page to stop it). */
    fun stopTask(info: TaskInfo) {
        val list = taskData.value ?: return
        val index = list.indexOf(info)
        if (index < 0) return
        val updated = list.toMutableList()
        updated[index] = info.copy(isTerminated = true)
        taskData.value = updated
    }
}
