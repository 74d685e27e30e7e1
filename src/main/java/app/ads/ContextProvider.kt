package app.ads

import android.content.Context

/** The application context as the AdMob and TopOn adapters ask for it (see AdSdkGlobals.getAppContext). */
object ContextProvider {
    @JvmStatic
    fun getContext(): Context? = AdSdkGlobals.getAppContext()
}
