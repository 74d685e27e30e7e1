package app.defaults

/** The request headers that every app request starts from (none beyond OkHttp's own). */
object HeaderDefaults {
    @JvmField
    val DEFAULT: Map<String, String> = emptyMap()
}
