package app.action

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

/** Turns the manifest components that WorkManager's constraint proxies use on or off. */
object AdAction {

    @JvmStatic
    fun setComponentEnabled(context: Context, klass: Class<*>, enabled: Boolean) {
        PackageManagerHelper.setComponentEnabled(context, klass, enabled)
    }
}
