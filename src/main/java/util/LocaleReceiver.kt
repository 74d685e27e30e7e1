package util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.web.devbroodyy.max.browser.BaseApplication
import locale.LocaleHelper
import java.util.Locale

/** On a system locale change, refreshes the locale that LocaleHelper wraps contexts with. */
class LocaleReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            LocaleHelper.locale = Locale.getDefault()
            BaseApplication.localizedContext = LocaleHelper.wrap(context.applicationContext)
        }
    }
}
