package util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.web.devbroodyy.max.browser.BaseApplication
import receiver.NetworkReceiver
import receiver.ScreenReceiver

/**
 * Registers the app-wide receivers into BaseApplication's fields (so onTerminate can unregister
 * the ones that were registered).
 */
object ServiceManager {
    private var app: BaseApplication? = null

    fun init(app: BaseApplication) {
        this.app = app
    }

    fun start() {
        val app = app ?: return
        if (BaseApplication.screenReceiver == null) {
            val r = ScreenReceiver()
            register(app, r, IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_USER_PRESENT)
            })
            BaseApplication.screenReceiver = r
        }
        if (BaseApplication.networkReceiver == null) {
            val r = NetworkReceiver()
            @Suppress("DEPRECATION")
            register(app, r, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            BaseApplication.networkReceiver = r
        }
        if (BaseApplication.localeReceiver == null) {
            val r = LocaleReceiver()
            register(app, r, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
            BaseApplication.localeReceiver = r
        }
    }

    private fun register(ctx: Context, r: android.content.BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= 33) ctx.registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED)
        else ctx.registerReceiver(r, filter)
    }
}
