/*
 * Builds the task list for the view model. It posts a loading status and scans installed packages
 * other than this app. Each qualifying package becomes a TaskInfo, and the posted list is a status
 * header followed by those apps or, if none qualify, an empty-state item. It then polls every 500
 * ms until the view model is ready and posts the final status.
 */
package app.task

import app.data.ListItem
import app.data.StatusItem
import app.util.AppContext
import com.web.devbroodyy.max.browser.ui.task.TaskVM
import kotlinx.coroutines.delay

import android.content.pm.PackageManager

import java.util.ArrayList

suspend fun loadTasks(viewModel: TaskVM) {
    viewModel.status().postValue(1)
    val list: MutableList<ListItem> = ArrayList()

    val packageNameLocal = AppContext.context().packageName

    val appTasks = ArrayList<TaskInfo>()
    try {
        val pm: PackageManager = AppContext.context().packageManager
        val packageInfos = pm.getInstalledPackages(0)
        for (info in packageInfos) {
            try {
                val packageName: String = info.packageName
                if (packageName == packageNameLocal) continue
                val applicationInfo = info.applicationInfo
                if (null != applicationInfo) {
                    val flags = applicationInfo.flags
                    // Skip stopped apps and system apps
                    if (((0x200000 and flags) == 0) && ((0x00000001 and flags) == 0)) {
                        // For hidden packages the label stays empty and the icon null, so
                        // loadLabel and loadIcon are skipped.
                        val appName = if (viewModel.isHidden(packageName)) "" else applicationInfo.loadLabel(pm).toString()
                        val icon = if (viewModel.isHidden(packageName)) null else applicationInfo.loadIcon(pm)
                        appTasks.add(TaskInfo(packageName, appName, icon, false))
                    }
                }
            } catch (e: Throwable) {
                // A failure on one package is only printed, and the scan goes on.
                e.printStackTrace()
            }
        }

        list.add(StatusItem(0))
        if (appTasks.isEmpty()) {
            list.add(StatusItem(2))
        } else {
            list.addAll(appTasks)
        }

        viewModel.tasks().postValue(list)
    } catch (e: Exception) {
        e.printStackTrace()
        // If the package query itself fails, no list is posted and status stays at 1.
        return
    }
    try {
        // Wait until the view model is ready
        do {
            delay(500)
        } while (!viewModel.isReady())
        viewModel.status().postValue(2)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
