package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notify.BoostTaskNotifier
import app.notify.PrivatePushNotifier
import app.notify.PushNewsNotifier
import app.notify.RamBoostNotifier
import app.notify.UninstallNotifier
import app.notify.WeatherPushBuilder
import app.api.model.AtmosphereRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationHelper
import app.report.ErrorLogger
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.BaseApplication

/**
 * The push dispatcher: [notifier] (also reached as [pusher]) builds the push of a type with its
 * app/notify builder (weather: WeatherPushBuilder) and posts it on the "push" channel. The types
 * without a builder of their own (install, drama) post nothing; TYPE_CLEAN and TYPE_DAILY_REPORT refresh the ongoing status
 * notification (NotificationHelper2), which shows the stored junk size.
 */
object DramaPlaying {

    @JvmField
    val notifier = PushDispatcher

    @JvmField
    val pusher = PushDispatcher

    object PushDispatcher {

        private const val CHANNEL_ID = "push"

        /**
         * Builds and posts the push of [type]. [pkg] names the app an install or uninstall push is
         * about; [manual] is true when it is asked for by hand (the test screen), which skips the
         * daily permission report. Returns true when a notification was posted.
         */
        suspend fun showNotification(type: Int, pkg: String?, manual: Boolean): Boolean {
            if (!AppUtils.checkNotificationPermission(manual)) return false
            if (type == NotificationHelper.TYPE_CLEAN || type == NotificationHelper.TYPE_DAILY_REPORT) {
                return NotificationHelper2.buildNotification(manual) != null
            }
            val payload = try {
                when (type) {
                    NotificationHelper.TYPE_UNINSTALL -> UninstallNotifier.createUninstallNotification()
                    NotificationHelper.TYPE_PROCESS -> BoostTaskNotifier.createBoostNotification()
                    NotificationHelper.TYPE_BOOST_HOME -> RamBoostNotifier.buildRamBoostPush()
                    NotificationHelper.TYPE_PRIVATE -> PrivatePushNotifier.buildPrivatePush()
                    NotificationHelper.TYPE_NEWS, NotificationHelper.TYPE_NEWS_HISTORY -> PushNewsNotifier.buildNewsPush()
                    NotificationHelper.TYPE_WEATHER -> weatherPush()
                    else -> null
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            } ?: return false
            return post(payload)
        }

        /** Today's weather (not the warm push) at the last known place, as the home page asks for it. */
        private suspend fun weatherPush(): NotificationPayload? = withContext(Dispatchers.IO) {
            val place = LocationHelper.getLocation()
            val range = LocationHelper.getTimeRange()
            WeatherPushBuilder.loadWeatherPush(AtmosphereRequest(place.first, place.second, range.first, range.second), false)
        }

        suspend fun showPush(type: Int, pkg: String?, manual: Boolean): Boolean =
            showNotification(type, pkg, manual)

        /** Posts [payload]: its views collapsed, heads-up and expanded, under its id. */
        fun post(payload: NotificationPayload): Boolean {
            val context = BaseApplication.instance
            return try {
                if (Build.VERSION.SDK_INT >= 26) {
                    val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
                    NotificationManagerCompat.from(context).createNotificationChannel(channel)
                }
                val views = payload.remoteViews
                val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(payload.smallIconRes)
                    .setTicker(payload.tickerTitle)
                    .setContentTitle(payload.tickerTitle)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                views.getOrNull(0)?.let { builder.setCustomContentView(it) }
                views.getOrNull(1)?.let { builder.setCustomHeadsUpContentView(it) }
                views.getOrNull(2)?.let { builder.setCustomBigContentView(it) }
                NotificationManagerCompat.from(context).notify(payload.notifyId, builder.build())
                true
            } catch (e: SecurityException) {
                false
            } catch (e: Exception) {
                ErrorLogger.log(e)
                false
            }
        }
    }
}
