package g0

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts notifications (AndroidX's NotificationManagerCompat under its compiled name). */
class Y_2(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    /** Posts [notification] under [id]; a notification with the same id is replaced. */
    @android.annotation.SuppressLint("MissingPermission")
    fun b(notification: Notification, id: Int) {
        manager.notify(id, notification)
    }
}
