/*
 * Builds and posts the app's persistent tool notification from a custom RemoteViews layout, and
 * falls back to a plain notification when checks or building fail. Initialising the object creates
 * the silent "service" channel that every builder here uses. buildNotification checks permission,
 * refreshes notificationActive through updateActiveState, fills the layout from values stored in
 * MmkvStore in a basic or a full variant, attaches click and delete intents, posts the result and
 * reports the first show. updateBatteryRing draws a memory-usage ring bitmap for the full variant.
 * checkAndRefresh and buildNotificationAsync rebuild only when a stored timestamp is over 24 hours
 * old, holding a shared lock, and then run RefreshTask.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.analytics3.EventReporter
import app.core.AppContext
import app.time.RefreshTask
import app.tracker.NotificationTracker
import app.util2.AppUtils
import app.util2.DisplayUtils
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.notify.receiver.NotifyCleanReceiver
import com.web.devbroodyy.max.browser.ui.base.widget.CircleProgress
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import com.web.devbroodyy.max.browser.R

object NotificationHelper2 {
    /**
     * Cached belief that the notification with NotificationHelper.notifyId is on screen.
     * updateActiveState sets it from the system's list, and a successful post sets it to true.
     * While it is true, automatic builds return the fallback instead of posting again.
     */
    val notificationActive = AtomicBoolean(false)
    /**
     * A lazy value that always yields true, so the active-state guard in buildNotification is
     * always in force.
     */
    val featureEnabled = lazy { true }
    /**
     * Elapsed-realtime clock, so wall-clock changes do not affect the throttle; it starts at
     * object initialisation.
     */
    var lastCheckTime = SystemClock.elapsedRealtime()
    /**
     * Monitor shared by checkAndRefresh and buildNotificationAsync, so their timestamp check and
     * build never interleave.
     */
    val lock = ByteArray(0)

    init {
        val notificationManager = AppContext.application().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Lights, vibration, sound and badge are all off, so repeated updates of the ongoing
        // notification stay silent. Creating an id that already exists does not reset settings the
        // user has changed.
        val hitoryChannel =NotificationChannel(
            "service",
            "service_notify",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(false)
            enableVibration(false)
            setSound(null, null)
            setShowBadge(false)
        }
        notificationManager.createNotificationChannel(hitoryChannel)
    }
    fun updateActiveState(notificationId: Int) {
        val now = SystemClock.elapsedRealtime()
        val delta = now - lastCheckTime

        // Throttle that keeps the cached flag when the last check was 1 to 5000 ms ago. With
        // lastCheckTime 10000, now 13000 gives delta 3000 and returns; now 16000 gives 6000 and
        // queries again. A delta of 0 also queries again.
        if (delta in 1L..5000L) return
        lastCheckTime = now

        // Any failure while listing active notifications counts as not shown.
        val active = try {
            val nm = AppContext.application().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            nm?.activeNotifications?.any { it.id == notificationId } ?: false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }

        notificationActive.set(active)
    }

    /**
     * Returns null without permission. It returns the unposted fallback when the first stage
     * throws, when the guard skips an automatic build, or when building throws. After a successful
     * post it returns the built notification. If posting throws, it tries the bare notification
     * below and still returns the built one.
     */
    fun buildNotification(isManual: Boolean): Notification? {
            val appContext = AppContext.context()

            val notifyId: Int
            try {
                if (!AppUtils.checkNotificationPermission(true)) {
                    return null
                }
                notifyId = NotificationHelper.notifyId
                updateActiveState(notifyId)
            } catch (e: Throwable) {
                e.message
                return buildFallbackNotification(appContext)
            }

            var notification: Notification? = null
            var dismisser: NotificationManagerCompat? = null

            // 第二阶段: 构建通知内容
            try {
                // Manual builds bypass this guard, so they always rebuild and repost.
                if (!isManual && featureEnabled.value && notificationActive.get()) {
                    return buildFallbackNotification(appContext)
                }

                // Records the build time for NotificationTracker before any view work.
                NotificationTracker.lastBuildTime = SystemClock.elapsedRealtime()

                // 读取数据
                val hasGb = MmkvStore.getBoolean("uCbiwjsLVo", false)

                // 构建RemoteViews
                val improvedLayoutNew = Build.VERSION.SDK_INT >= 31
                // API 31 and above use a separate layout; the branches below also differ by this
                // flag in which image views they toggle.
                val views = if (improvedLayoutNew) {
                    RemoteViews(appContext.packageName, R.layout.notify_clean_tools_v31)
                } else {
                    RemoteViews(appContext.packageName, R.layout.notify_clean_tools)
                }

                // 初始化按钮文本
                views.setTextViewText(R.id.noti_storage_label, appContext.getString(R.string.noti_tool_storage))
                views.setTextViewText(R.id.text_view_32, appContext.getString(R.string.noti_tool_junk))
                views.setTextViewText(R.id.text_view_44, appContext.getString(R.string.noti_tool_ram))
                views.setTextViewText(R.id.text_view_24, appContext.getString(R.string.noti_tool_clean))

                // Basic variant: storage size, scan marker and both RAM texts are hidden, two
                // labels switch to boost and speed-up texts, and static icons are set.
                if (!hasGb) {
                    // 基础版：设置静态图标
                    views.setViewVisibility(R.id.noti_storage_size, android.view.View.GONE)
                    views.setViewVisibility(R.id.noti_storage_scan, android.view.View.GONE)
                    views.setViewVisibility(R.id.text_view_45, android.view.View.GONE)
                    views.setViewVisibility(R.id.text_view_46, android.view.View.GONE)
                    views.setTextViewText(R.id.noti_storage_label, appContext.getString(R.string.phone_boost_label))
                    views.setTextViewText(R.id.text_view_44, appContext.getString(R.string.noti_tool_speed_up))

                    if (improvedLayoutNew) {
                        views.setViewVisibility(R.id.image_view_17, android.view.View.VISIBLE)
                        views.setImageViewResource(R.id.noti_storage_icon, R.mipmap.noti_toolbar_icon_main)
                        views.setImageViewResource(R.id.image_view_17, R.mipmap.noti_toolbar_icon_side)
                        views.setViewVisibility(R.id.noti_ram_ring, android.view.View.GONE)
                    } else {
                        views.setImageViewResource(R.id.noti_storage_icon, R.mipmap.noti_toolbar_icon_main)
                        views.setImageViewResource(R.id.image_view_17, R.mipmap.noti_toolbar_icon_side)
                    }
                } else {
                    // Gb版：设置实际数据
                    val needsStorageUpdate = 10 * 60 * 1000L  // 10分钟
                    val lastStorageUpdate = MmkvStore.getLong("gRRKUimQPR", 0)
                    // Storage text appears only when the stored timestamp is more than 10 minutes
                    // old. A missing key reads as 0, which always counts as stale. Within 10
                    // minutes both size and scan views are hidden.
                    val needsStorageRefresh = System.currentTimeMillis() - lastStorageUpdate > needsStorageUpdate

                    val notificationUiColors = MmkvStore.getLong("gFcjZTtlrY", 0)
                    if (needsStorageRefresh) {
                        // A positive stored value is split into number and unit. Values with unit
                        // "G" keep one decimal, so 3.46 shows "3.5G"; other units are truncated to
                        // a whole number. Zero or less shows the scan view instead.
                        if (notificationUiColors > 0) {
                            // 有数据
                            val storageInfo = MemoryStats.splitSize(notificationUiColors)
                            views.setTextViewText(R.id.noti_storage_size, if (storageInfo.unit == "G") {
                                DecimalFormat("0.0").format(storageInfo.size.toDouble()) + storageInfo.unit
                            } else {
                                storageInfo.size.toLong().toString() + storageInfo.unit
                            })
                            views.setViewVisibility(R.id.noti_storage_size, android.view.View.VISIBLE)
                            views.setViewVisibility(R.id.noti_storage_scan, android.view.View.GONE)
                        } else {
                            // 无数据
                            views.setViewVisibility(R.id.noti_storage_size, android.view.View.GONE)
                            views.setViewVisibility(R.id.noti_storage_scan, android.view.View.VISIBLE)
                        }
                    } else {
                        views.setViewVisibility(R.id.noti_storage_size, android.view.View.GONE)
                        views.setViewVisibility(R.id.noti_storage_scan, android.view.View.GONE)
                    }

                    // RAM数据
                    val ramRefreshGap = 10 * 60 * 1000L  // 10分钟
                    val ramLastRefreshTime = MmkvStore.getLong("mTmNmLLKpw", 0)

                    // The same 10-minute rule applies to RAM. A stale or missing timestamp draws
                    // the live ring; otherwise the percentage texts are hidden and a static image
                    // is shown.
                    if (System.currentTimeMillis() - ramLastRefreshTime > ramRefreshGap) {
                        // 需要更新
                        updateBatteryRing(appContext, views)
                    } else {
                        views.setViewVisibility(R.id.text_view_45, android.view.View.GONE)
                        views.setViewVisibility(R.id.text_view_46, android.view.View.GONE)

                        if (improvedLayoutNew) {
                            views.setViewVisibility(R.id.image_view_17, android.view.View.VISIBLE)
                            views.setViewVisibility(R.id.noti_ram_ring, android.view.View.GONE)
                        } else {
                            views.setImageViewResource(R.id.image_view_17, R.mipmap.noti_boost_icon)
                        }
                    }
                }

                // 设置点击事件
                views.setOnClickPendingIntent(
                    R.id.relative_layout_8,
                    NotificationHelper.createPendingIntent(NotificationHelper.ACTION_CLEAN_JUNK, NotificationHelper.ADS_JUNK_CLEAN, -1, NotificationHelper.ADS_JUNK_CODE+ 4)
                )

                // The action here depends on hasGb, and each clickable region passes its own
                // offset from ADS_JUNK_CODE (2 to 5) to createPendingIntent.
                views.setOnClickPendingIntent(
                    R.id.relative_layout_11,
                    NotificationHelper.createPendingIntent(if(hasGb) NotificationHelper.ACTION_CLEAN_LARGE else NotificationHelper.ACTION_CLEAN_BOOST,
                        NotificationHelper.ADS_JUNK_CLEAN, -1, NotificationHelper.ADS_JUNK_CODE + 5)
                )

                views.setOnClickPendingIntent(
                    R.id.relative_layout_9,
                    NotificationHelper.createPendingIntent(NotificationHelper.ACTION_CLEAN_MEMORY, NotificationHelper.ADS_JUNK_CLEAN, -1, NotificationHelper.ADS_JUNK_CODE+ 2)
                )

                val activateAction = if(hasGb) {
                    NotificationHelper.ACTION_CLOUD_CLEAR
                }else{ NotificationHelper.ACTION_FAST_CLEAR }

                views.setOnClickPendingIntent(
                    R.id.relative_layout_3,
                    NotificationHelper.createPendingIntent(activateAction, NotificationHelper.ADS_JUNK_CLEAN, -1, NotificationHelper.ADS_JUNK_CODE + 3)
                )

                // 删除Intent
                val deleteIntent = run {
                    notificationActive.get()
                    val intent = Intent(appContext, NotifyCleanReceiver::class.java).apply {
                        putExtra("KEY_NOTIFY_ID", notifyId)
                    }
                    // Offsetting by notifyId ties the delete intent to this notification id.
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent;
                    // FLAG_IMMUTABLE is added from API 31, where the mutability flag must be
                    // stated.
                    val requestCode = NotificationHelper.JUNK_PENDING_INTENT_REQUEST_CODE + notifyId
                    val builder = if (Build.VERSION.SDK_INT >= 31) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        0
                    }
                    PendingIntent.getBroadcast(appContext, requestCode, intent, builder or PendingIntent.FLAG_UPDATE_CURRENT)
                }

                // 构建通知
                val builder = NotificationCompat.Builder(appContext, "service")
                builder.setOngoing(true)
                builder.setSmallIcon(R.mipmap.noti_small_icon)
                builder.setColor(appContext.getColor(R.color.brand_accent))
                builder.setPriority(NotificationCompat.PRIORITY_MIN)
                builder.setContentText("Notification")
                builder.setDefaults(0)
                builder.setDeleteIntent(deleteIntent)

                builder.setCustomContentView(views)
                builder.setCustomBigContentView(views)
                builder.setGroup("static")

                notification = builder.build()

                dismisser = NotificationManagerCompat.from(appContext)
                try {
                    // The show event is reported only when the flag goes from false to true, so
                    // reposts are not re-reported until updateActiveState finds the notification
                    // gone.
                    dismisser.notify(notifyId, notification)

                    if (!notificationActive.get()) {
                        EventReporter.report("ZB_Stay_push_show", null)
                        notificationActive.set(true)
                    }

                    return notification
                } catch (e: Throwable) {
                    // A posting failure falls through to the third stage while keeping the built
                    // notification.
                    e.message
                }

            } catch (e: Throwable) {
                e.message
                return buildFallbackNotification(appContext)
            }

            // 第三阶段: 最后的兜底
            try {
                // Posts a bare notification under the same id through the same manager, replacing
                // what was there. Errors are ignored, and the earlier built notification is still
                // returned.
                val builder = NotificationCompat.Builder(appContext, "service")
                builder.setContentTitle("Notification")
                builder.setSmallIcon(R.mipmap.noti_small_icon)
                val fallbackNotification = builder.build()
                dismisser?.notify(NotificationHelper.notifyId, fallbackNotification)
            } catch (e: Throwable) {
            }

            return notification
    }

    /**
     * Draws RAM usage as a ring into a new ARGB bitmap of DisplayUtils.ringSize, then puts it and
     * the percentage text into the views. The stroke is 2 dp on API 31 and above, 3 dp below.
     */
    fun updateBatteryRing(context: Context, views: RemoteViews) {
        val improvedLayoutNew = android.os.Build.VERSION.SDK_INT >= 31

        // 计算圆环宽度
        val strokeWidth = if (improvedLayoutNew) {
            DisplayUtils.dpToPx(2)
        } else {
            DisplayUtils.dpToPx(3)
        }

        // 创建圆环绘制
        val size = DisplayUtils.ringSize
        val progress = CircleProgress(context).apply {
            this.setSize(size, size)
        }

        // 创建Bitmap
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 计算百分比
        val totalMemory = MemoryStats.totalRam()
        var availableRamSize = (MemoryStats.availableRam(context).toFloat() / totalMemory.toFloat())
        // Usage is 100 minus the available share, truncated. With 8 GB total and 2 GB available,
        // the share is 0.25, giving 75.
        val percentage = ((1.0f - availableRamSize) * 100).toInt()

        // 绘制圆环（先绘制到Canvas，再转换为Bitmap）
        val ringColor: Int
        // Above 70 uses the high colours, 51 to 70 the mid colours, and 50 or less the low
        // colours; for example, 75 is high, 70 is mid and 50 is low.
        when {
            percentage > 70 -> {
                ringColor = R.color.usage_ring_high
                progress.setRingStyle(
                    ringColor,
                    R.color.usage_ring_high_track,
                    strokeWidth
                )
                progress.setProgress(percentage)
                progress.drawOn(canvas)  // 绘制到Canvas
            }
            percentage > 50 -> {
                ringColor = R.color.usage_ring_mid
                progress.setRingStyle(
                    ringColor,
                    R.color.usage_ring_mid_track,
                    strokeWidth
                )
                progress.setProgress(percentage)
                progress.drawOn(canvas)
            }
            else -> {
                ringColor = R.color.usage_ring_low
                progress.setRingStyle(
                    ringColor,
                    R.color.usage_ring_low_track,
                    strokeWidth
                )
                progress.setProgress(percentage)
                progress.drawOn(canvas)
            }
        }

        // Resolves the ring's colour resource to a colour int, so both texts match the ring.
        val ringColorScan =ContextCompat.getColor(context,ringColor)

        // 显示内容
        views.setViewVisibility(R.id.text_view_45, android.view.View.VISIBLE)
        views.setViewVisibility(R.id.text_view_46, android.view.View.VISIBLE)

        views.setTextColor(R.id.text_view_45, ringColorScan)
        views.setTextColor(R.id.text_view_46, ringColorScan)

        views.setTextViewText(R.id.text_view_45, percentage.toString())

        // On API 31 and above the ring has its own view and the side image is hidden; below that,
        // the ring bitmap replaces the side image.
        if (improvedLayoutNew) {
            views.setViewVisibility(R.id.image_view_17, android.view.View.GONE)
            views.setViewVisibility(R.id.noti_ram_ring, android.view.View.VISIBLE)
            views.setImageViewBitmap(R.id.noti_ram_ring, bitmap)
        } else {
            views.setImageViewBitmap(R.id.image_view_17, bitmap)
        }
    }

    /**
     * Minimal ongoing notification on the same channel with no custom views; buildNotification
     * returns it without posting it.
     */
    fun buildFallbackNotification(context: Context): Notification {
        val fallbackBuilder = NotificationCompat.Builder(context,"service")
        fallbackBuilder.setOngoing(true)
        fallbackBuilder.setSmallIcon(R.mipmap.noti_small_icon)
        fallbackBuilder.setColor(context.getColor(R.color.brand_accent))
        fallbackBuilder.setPriority(NotificationCompat.PRIORITY_MIN)
        fallbackBuilder.setContentText("Notification")
        fallbackBuilder.setDefaults(0)
        val mFallbackNotification = fallbackBuilder.build()

        return mFallbackNotification
    }

    fun checkAndRefresh(from: String,showNativeAdvance: Boolean) {
        synchronized(lock) {
            // Rebuilds only when the stored timestamp is more than 24 hours old or absent (read as
            // 0). The build is automatic, so the active-state guard applies.
            if (System.currentTimeMillis() - MmkvStore.getLong("aFoukavBvL", 0) >  24 * 60 * 60 * 1000L) {
                buildNotification(false)
            }
        }

        if (showNativeAdvance) {
            // A new MainScope on each call runs RefreshTask 100 ms later on the main dispatcher,
            // and only when showNativeAdvance is true.
            MainScope().launch {
                delay(100)
                RefreshTask.run()
            }
        }


    }

    /**
     * Under the lock, calls onUpdate synchronously: with a forced manual build when the 24-hour
     * timestamp is stale, otherwise with null. RefreshTask.run is then always called on the
     * calling thread after the lock is released.
     */
    fun buildNotificationAsync(onUpdate: (Notification?) -> Unit) {
        synchronized(lock) {
            if (System.currentTimeMillis() - MmkvStore.getLong("aFoukavBvL", 0)
                > 24 * 60 * 60 * 1000L
            ) {
                onUpdate.invoke(buildNotification(isManual = true))
            } else {
                onUpdate.invoke(null)
            }
        }
        RefreshTask.run()
    }
}
