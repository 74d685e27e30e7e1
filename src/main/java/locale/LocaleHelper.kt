package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The locale the app shows its texts in, and contexts wrapped to it. */
object LocaleHelper {
    var locale: Locale = Locale.getDefault()

    /** A context whose configuration carries [locale]; null stays null. */
    fun wrap(context: Context?): Context? {
        context ?: return null
        val config = Configuration(context.resources.configuration)
        if (config.locales.isEmpty || config.locales[0] != locale) {
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
        return context
    }
}
