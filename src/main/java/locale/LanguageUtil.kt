package locale

import android.content.Context
import java.util.Locale

/** Language helpers for activities and for the server calls that name a language. */
object LanguageUtil {
    val currentLocale: Locale
        get() = LocaleHelper.locale

    /** The activity's base context in the app's locale. */
    fun wrap(context: Context): Context = LocaleHelper.wrap(context) ?: context

    /** Language tag such as "en" or "pt-BR". */
    fun currentLanguage(): String = LocaleHelper.locale.toLanguageTag()

    fun preferredLanguage(): String = LocaleHelper.locale.language
}
