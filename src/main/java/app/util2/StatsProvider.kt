package app.util2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The "running apps" figures of the process card (the deeplink dialog): how many installed user
 * apps are not stopped (the same rule as the task screen's list) and their icons for the banner.
 */
object StatsProvider {

    /** The count and up to [MAX_ICONS] icons. */
    class TaskStats(val total: Int, val items: List<Drawable>)

    private const val MAX_ICONS = 10

    suspend fun load(context: Context): TaskStats = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        var total = 0
        val icons = ArrayList<Drawable>()
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            if (info.packageName == context.packageName) continue
            if (app.flags and (ApplicationInfo.FLAG_STOPPED or ApplicationInfo.FLAG_SYSTEM) != 0) continue
            total++
            if (icons.size < MAX_ICONS) {
                runCatching { icons.add(app.loadIcon(pm)) }
            }
        }
        TaskStats(total, icons)
    }
}
