/*
 * Every public show variant ends in the private toast method. Some pass a text directly, and
 * others go through text, which turns a resource id into a string first. A null context falls back
 * to BaseApplication.instance.
 */
package app.util2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.web.devbroodyy.max.browser.BaseApplication

/**
 * Short toasts from anywhere: from a string resource or a text, with the given context or the
 * application. Calls off the main thread are posted to it.
 */
object ToastHelper {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun toast(context: Context?, text: CharSequence?) {
        // Null or empty text shows nothing, and this includes a resource lookup that failed.
        if (text.isNullOrEmpty()) return
        // Only the application context goes into the runnable, so a passed activity is not held
        // while a post waits.
        val ctx = (context ?: BaseApplication.instance).applicationContext ?: return
        val block = Runnable {
            try {
                Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
            } catch (_: Throwable) {
            }
        }
        // On the main thread the toast shows at once. From any other thread it is posted through
        // mainHandler, which is created on first use.
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
    }

    private fun text(context: Context?, resId: Int): String? =
        try {
            (context ?: BaseApplication.instance).getString(resId)
        } catch (_: Throwable) {
            null
        }

    @JvmStatic
    fun show(context: Context?, resId: Int) = toast(context, text(context, resId))

    @JvmStatic
    fun show(resId: Int) = show(null, resId)

    @JvmStatic
    fun show(text: String?) = toast(null, text)

    @JvmStatic
    fun showRes(resId: Int) = show(null, resId)

    @JvmStatic
    fun showText(text: String?) = toast(null, text)

    @JvmStatic
    fun showToast(context: Context?, resId: Int) = show(context, resId)

    @JvmStatic
    fun showToast(resId: Int) = show(null, resId)

    @JvmStatic
    fun showMessage(resId: Int) = show(null, resId)
}
