package app.config

/** Answers configuration values by key; the stand-in holds none, so every key gives its default. */
open class ConfigProvider {
    open fun getString(key: String, default: String?): String? = default
}
