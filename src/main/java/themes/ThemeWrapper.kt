/*
 * Wraps a context so its theme and resources can be swapped: getTheme prefers themeOverride, and
 * getResources prefers a context built for the configuration applied last.
 */
package themes

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

/** A context that answers with [themeOverride] and, once set, resources for another configuration. */
class ThemeWrapper(base: Context) : ContextWrapper(base) {
    @JvmField
    var themeOverride: Resources.Theme? = null
    private var configured: Context? = null

    fun applyConfiguration(configuration: Configuration) {
        configured = baseContext.createConfigurationContext(configuration)
    }

    override fun getTheme(): Resources.Theme = themeOverride ?: super.getTheme()

    /**
     * Until applyConfiguration is called, resources come from the base context. Each later call
     * replaces the previous configuration.
     */
    override fun getResources(): Resources = configured?.resources ?: super.getResources()
}
