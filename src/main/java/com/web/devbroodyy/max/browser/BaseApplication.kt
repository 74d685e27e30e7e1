package com.web.devbroodyy.max.browser

import N8.g_2
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.webkit.WebView
import core.CoreApplication
import feature.FeatureCheck
import global.ContextHolder
import ha.o_2
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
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
import report.LaunchReporter
import sdk.SdkSetup
import sg.bigo.ads.a.d_2
import startup.ActivityCallbacks
import startup.e_2
import startup.f_2
import startup.i_2
import storage.Storage
import util.CrashHandler
import util.LocaleReceiver
import app.util2.AppUtils
import app.util2.MmkvStore
import util.ServiceManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BaseApplication : CoreApplication() {

    override fun attachBaseContext(base: Context?) {
        // Preferences and locale are set before super so the base context attached already sees
        // them. A null base leaves preferences unset.
        base?.let { AppUtils.preferences = it.getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }
        LocaleHelper.locale = LocaleList.getDefault()[0]
        localizedContext = LocaleHelper.wrap(base)
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.locale = LocaleList.getDefault()[0]
        // Rebuilt from the new configuration so later lookups use the current locale.
        localizedContext = LocaleHelper.wrap(ContextHolder.get().createConfigurationContext(newConfig))
        orientation = newConfig.orientation
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated environments, so these receivers are not
        // unregistered on real devices.
        unregisterReceiver(callReceiver)
        unregisterReceiver(packageReceiver)
        unregisterReceiver(networkReceiver)
        unregisterReceiver(screenReceiver)
        unregisterReceiver(deviceReceiver)
        unregisterReceiver(localeReceiver)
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
        // the rest runs only in the main process
        try {
            // A failed read yields null, which never equals packageName, so secondary processes
            // and read errors skip all setup below.
            BufferedReader(FileReader(File("/proc/self/cmdline"))).use { it.readLine().trim() }
        } catch (e: Throwable) {
            e.message
            null
        }.takeIf { it == packageName }?.let { _ ->
            com.bumptech.glide.d_2.o(this);MmkvStore.init(this);Storage.init(this, "app")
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
                    // even if the task fails.
                    MmkvStore.remove("KeJWDWZgk4qwas1hp")
                    try {
                        MainScope().launch(block = f_2(this, null))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            LaunchReporter.init(this, o_2(17));SdkSetup.init(applicationContext);MainScope().launch(block = e_2(this, null))
            // Failures while building or applying this configuration are swallowed and do not stop
            // startup.
            runCatching {
                val builder = g_2(this)
                builder.e = V8.b_2(16)
                builder.d = R8.e_2(1)
                g_2.b(builder.a())
            }

            if (FeatureCheck.isEnabled()) {
                ScreenReceiver.active = true
                ScreenReceiver.pending = true
                System.currentTimeMillis()
            }
            ActivityCallbacks()
                    .apply { active = true }.also { registerActivityLifecycleCallbacks(it) }
            ServiceManager.init(this)
            ServiceManager.start()
            MainScope().launch(block = i_2(this, null))
        }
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
        lateinit var instance: BaseApplication
        var stateFlag = false
        var lastTime: Long = -1
        var currentActivity: Activity? = null
        var activityFlag = false
        /**
         * One thread, so scheduled tasks never overlap.
         */
        val scheduler: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
        val itemList: List<Any?> =
                d_2.g()
        var scheduledTask: ScheduledFuture<*>? = null
    }
}
