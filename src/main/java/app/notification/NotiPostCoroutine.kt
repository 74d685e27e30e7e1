/*
 * Builds and posts a silent, ongoing, minimum-priority notification on channel "union" under a
 * random id; nextInt(1000) gives 0 to 999, so ids run 1000 to 1999, and a repeated id replaces the
 * earlier notification.
 */
package app.notification

import app.core.AppContext
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random
import com.web.devbroodyy.max.browser.R

suspend fun notiPostCoroutine() {
    // The same id goes into the text and into manager.notify, so they match.
    val id = Random.nextInt(1000) + 1000
    val context = AppContext.getApplication()
    val builder = NotificationCompat.Builder(context, "union")
    builder.setContentText("Notification$id")
    builder.setPriority(NotificationCompat.PRIORITY_MIN)
    builder.setSmallIcon(R.mipmap.noti_small_icon)
    builder.setColor(AppContext.getApplication().getColor(R.color.brand_accent))
    // Ongoing keeps the user from swiping it away, and setDefaults(0) below asks for no default
    // sound, vibration or lights.
    builder.setOngoing(true)
    builder.setDefaults(0)
    val notification = builder.build()
    val managerContext = AppContext.getApplication()
    val manager = NotificationManagerCompat.from(managerContext)
    manager.notify(id, notification)
}
