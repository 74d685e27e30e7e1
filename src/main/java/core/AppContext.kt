package core

import android.app.Activity
import android.app.Application
import android.content.Context
import com.web.devbroodyy.max.browser.BaseApplication

/**
 * The application and its context in the app's locale, for code without a context of its own.
 * Also reached as app.core.AppContext and appcontext.AppContext.
 */
object AppContext {
    @JvmStatic
    fun application(): Application = BaseApplication.instance

    @JvmStatic
    fun getApplication(): Application = BaseApplication.instance

    /** The application context wrapped to the app's locale (for texts). */
    @JvmStatic
    fun context(): Context = BaseApplication.localizedContext ?: BaseApplication.instance

    @JvmStatic
    fun getContext(): Context = context()

    @JvmStatic
    fun get(): Context = context()

    /** The activity on top, else the application (for dialogs and toasts). */
    @JvmStatic
    fun getUiContext(): Context = BaseApplication.current()

    /** Whether a live activity of class [cls] exists. */
    @JvmStatic
    fun isActivityAlive(cls: Class<out Activity>): Boolean = BaseApplication.findActivity(cls)
}
