/*
 * Marks the download controller as busy. When the foreground screen is neither the start nor the
 * main activity, or there is none, it waits and clears extracted links if the clipboard holds URLs
 * and differs from a stored value. It then reads the first clipboard item's text directly.
 */
package app.download

import android.content.ClipboardManager
import android.content.Context
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import app.util2.AppUtils
import app.util2.MmkvStore
import color.ColorUtils
import app.context.AppContext
import kotlinx.coroutines.delay

suspend fun clipboardCheckTask(delayMs: Long) {
    MainDownloadController.isProcessing = true
    val topActivity = BaseApplication.currentActivity
    if (topActivity == null || (topActivity !is StartActivity && topActivity !is MainActivity)) {
        delay(delayMs)
        val clipText: CharSequence? = AppUtils.getClipboardText()
        val text = clipText?.toString()
        // This compares against a fresh clipboard read; in the string template a null clip becomes
        // the text "null".
        if (MmkvStore.getString("sisMNAUvlw", null) != "${AppUtils.getClipboardText()}") {
            if (ColorUtils.extractUrls(text).isNotEmpty()) {
                ColorUtils.clearLinks()
            }
        }
    }
    val context = AppContext.getContext()
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Having no primary clip, or a clip with zero items, gives null.
    val content: CharSequence? = if (!clipboard.hasPrimaryClip()) {
        null
    } else {
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text
    }
    content.toString()
}
