package g0

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Builds a plain notification on [channelId] (AndroidX's NotificationCompat.Builder under its
 * compiled name): the title [e] and the small icon in [w]'s icon.
 */
class I_2(private val context: Context, private val channelId: String) {
    /** The title. */
    @JvmField
    var e: CharSequence? = null

    /** Holds the small icon (w.icon). */
    @JvmField
    val w = Notification()

    /** The notification. */
    fun a(): Notification = NotificationCompat.Builder(context, channelId)
        .setContentTitle(e)
        .setSmallIcon(w.icon)
        .build()

    companion object {
        private const val MAX_LENGTH = 5 * 1024

        /** [text] cut to the longest text a notification keeps. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
    }
}
