package stack

import android.app.Activity
import com.web.devbroodyy.max.browser.BaseApplication

/** The app's live activities (BaseApplication.activities): is one of a class open, and close it. */
object ActivityStack {

    @JvmStatic
    fun contains(cls: Class<out Activity>): Boolean = BaseApplication.findActivity(cls)

    /** Finishes every open activity of [cls]. */
    @JvmStatic
    fun finish(cls: Class<out Activity>) {
        val open = synchronized(BaseApplication.activities) { BaseApplication.activities.filter { it.javaClass == cls } }
        open.forEach { if (!it.isFinishing) it.finish() }
    }
}
