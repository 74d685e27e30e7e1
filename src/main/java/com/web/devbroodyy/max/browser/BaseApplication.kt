package com.web.devbroodyy.max.browser

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.webkit.WebView
import core.CoreApplication
import feature.FeatureCheck
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import locale.LocaleHelper
import receiver.CallReceiver
import receiver.DeviceReceiver
import receiver.NetworkReceiver
import receiver.PackageReceiver
import receiver.ScreenReceiver
import startup.ActivityCallbacks
import storage.Storage
import util.CrashHandler
import util.LocaleReceiver
import util.ServiceManager
import app.util2.AppUtils
import app.util2.MmkvStore
import com.liulishuo.okdownload.OkDownload
import util.AppScope
import java.util.Collections

class BaseApplication : CoreApplication() {

    override fun attachBaseContext(base: Context?) {
        // Preferences and locale are set before super so the base context attached already sees
        // them. A null base leaves preferences unset.
        // MmkvStore falls back to these SharedPreferences when MMKV's native library can't load.
        base?.let { AppUtils.preferences = it.getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }
        LocaleHelper.locale = LocaleList.getDefault()[0]
        localizedContext = LocaleHelper.wrap(base)
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.locale = LocaleList.getDefault()[0]
        // Rebuilt from the new configuration so later lookups use the current locale.
        localizedContext = LocaleHelper.wrap(instance.createConfigurationContext(newConfig))
        orientation = newConfig.orientation
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated environments (Robolectric calls it when it
        // tears the app down). Only the receivers that were registered are unregistered.
        listOf<BroadcastReceiver?>(callReceiver, packageReceiver, networkReceiver, screenReceiver, deviceReceiver, localeReceiver)
            .filterNotNull()
            .forEach { runCatching { unregisterReceiver(it) } }
        callReceiver = null; packageReceiver = null; networkReceiver = null
        screenReceiver = null; deviceReceiver = null; localeReceiver = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Without this check, a repeated onCreate would wrap CrashHandler in itself. The previous
        // handler is kept for chaining.
        if (previousHandler !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previousHandler))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = getProcessName()
            // On Android 9 and later, each non-main process needs its own WebView data directory,
            // set before any WebView is created there, or sharing one directory crashes.
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
            else {
                // release the WebView data lock, or recreate the file when it is held
                val filePath = File(this.applicationContext.dataDir.absolutePath + "/app_webview/webview_data.lock")
                if (filePath.exists()) {
                    try {
                        // A null from tryLock means another process holds the lock, so the file is
                        // deleted and recreated. If opening or locking throws, the catch below
                        // does the same.
                        RandomAccessFile(filePath, "rw").channel
                            .use { channel ->
                                channel
                                    .tryLock()
                                    ?.close() // lock acquired, no other process holds the file
                                    ?: kotlin
                                        .runCatching {
                                            if (filePath.exists() && filePath.delete()) filePath.createNewFile()
                                        }.getOrElse { it.printStackTrace() }
                            }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        try {
                            if (filePath.exists() && filePath.delete()) filePath.createNewFile()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // the rest runs only in the main process (secondary processes have their own names)
        if (isMainProcess()) {
            MmkvStore.init(this);Storage.init(this, "app")
            // The mine menu's and tools menu's switches, as they were stored.
            app.blocker.AdSettings.enabled = MmkvStore.getBoolean("JSKCblHvdN", true)
            app.browser.AppState.sniffEnabled = MmkvStore.getBoolean("KEY_ENABLE_SNIFF", true)
            val loggedVersion: Int = MmkvStore.getInt("ZDZxGDHPyL", 0)
            // stored version differs from this build
            if (loggedVersion != 10103007) {
                // Zero means no version was stored, so the flag is set only when upgrading from an
                // earlier build, not on first install.
                if (loggedVersion != 0) MmkvStore.put(true, "hnpusOXzmD")
                MmkvStore.put(10103007, "ZDZxGDHPyL")
                // Clearing these markers lets launch reports fire again for the new version.
                MmkvStore.remove("KEY_LAST_REPORT_INTERACT_LAUNCH")
                MmkvStore.remove("KEY_LAST_REPORT_LAUNCH")
                if (MmkvStore.getBoolean("KeJWDWZgk4qwas1hp", false)) {
                    // Removed before the task starts, so it runs at most once per version change
                    // even if the task fails: the launcher shortcuts are made again for this version.
                    MmkvStore.remove("KeJWDWZgk4qwas1hp")
                    val app = this
                    AppScope.launch { runCatching { AppUtils.setupShortcuts(app) }.onFailure { it.printStackTrace() } }
                }
            }
            // Failures while building or applying this configuration are swallowed and do not stop
            // startup.
            runCatching {
                OkDownload.setSingletonInstance(OkDownload.Builder(this).build())
            }

            if (FeatureCheck.isEnabled()) {
                ScreenReceiver.active = true
                ScreenReceiver.pending = true
                System.currentTimeMillis()
            }
            ActivityCallbacks()
                    .apply { active = true }.also { registerActivityLifecycleCallbacks(it) }
            // The activity log (activitylog.SessionTracker) keeps its ring of lifecycle events.
            app.core.AppHolder.application = this
            app.core.AppHolder.enabled = true
            activitylog.SessionTracker.getInstance()
            ServiceManager.init(this)
            ServiceManager.start()
        }
    }

    /** True in the app's main process; the process name is the package name there. */
    private fun isMainProcess(): Boolean {
        val name: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            try {
                // /proc/self/cmdline ends in NUL bytes, which trim() (whitespace only) keeps.
                File("/proc/self/cmdline").readText().trim { it <= ' ' }
            } catch (e: Throwable) {
                null
            }
        }
        return name == packageName
    }

    companion object {
        var localizedContext: Context? = null
        var orientation: Int = Configuration.ORIENTATION_PORTRAIT
        var deviceReceiver: DeviceReceiver? = null
        var networkReceiver: NetworkReceiver? = null
        var screenReceiver: ScreenReceiver? = null
        var callReceiver: CallReceiver? = null
        var packageReceiver: PackageReceiver? = null
        var localeReceiver: LocaleReceiver? = null
        /**
         * Reading this before onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic lateinit var instance: BaseApplication
        var stateFlag = false
        var lastTime: Long = -1
        var currentActivity: Activity? = null
        var activityFlag = false
        /**
         * One thread, so scheduled tasks never overlap.
         */
        val scheduler: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
        /** Live activities, oldest first; ActivityCallbacks keeps it. */
        val activities: MutableList<Activity> = Collections.synchronizedList(mutableListOf())
        val itemList: List<Any?> get() = activities

        /** The app has been started before in this process (MainActivity exists). */
        @JvmField var isReady: Boolean = false

        /** Some activity of the app is started (visible). */
        @JvmStatic var isInForeground: Boolean = false
        val isForeground: Boolean get() = isInForeground
        val isAppForeground: Boolean get() = isInForeground

        @JvmStatic var canUpdate: Boolean = true
        @JvmStatic var canShowAds: Boolean = true
        @JvmStatic var adsEnabled: Boolean = true
        @JvmStatic var adFree: Boolean = false

        /** The activity on top if there is one, else the application. */
        @JvmStatic
        fun current(): Context = currentActivity?.takeUnless { it.isFinishing } ?: instance

        /** Whether a live activity of this class exists. */
        @JvmStatic
        fun findActivity(cls: Class<*>): Boolean = synchronized(activities) {
            activities.any { it.javaClass == cls && !it.isFinishing }
        }

        /** Finishes every live activity but those of class [keep]. */
        @JvmStatic
        fun finishOthers(keep: Class<*>) {
            val others = synchronized(activities) { activities.filter { it.javaClass != keep } }
            others.forEach { if (!it.isFinishing) it.finish() }
        }

        @JvmStatic fun getApp(): BaseApplication = instance
        @JvmStatic fun getAppContext(): Context = instance.applicationContext
        @JvmStatic fun applicationContext(): Context = instance.applicationContext
        val context: Context get() = instance.applicationContext
        var scheduledTask: ScheduledFuture<*>? = null
    }
}
