package app.net

/** Request paths on the app's server that callers pass by name. */
object RequestUrls {
    /** The weather background pictures. */
    @JvmStatic
    fun weatherBackgroundUrl(): String = "/api-v8/atmosphere/backdrop"
}
