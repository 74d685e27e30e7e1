package language

/** One language of the language picker: its tag (e.g. "pt-BR") and its name as shown. */
class LanguageItem(@JvmField val code: String, @JvmField val name: String)
