/*
 * Holds one installed app as a list row; itemType 1 separates it from status rows.
 */
package app.task

import app.data.ListItem
import android.graphics.drawable.Drawable

data class TaskInfo(val packageName: String,
                    val appName: String,
                    val icon: Drawable?,
                    val isTerminated: Boolean
) : ListItem {
    override val itemType: Int get() = 1
}
