package com.facebook.applinks

/**
 * Not Facebook: a small holder of up to three values under the shrunk name its users import.
 * BrowserChromeClient packs a site's location request in it (u: the activity ref, v: the WebView's
 * GeolocationPermissions.Callback, w: the origin; [kind] 2) for LocationReqDialog, and HttpCall
 * keeps a lazily given value in it ([get]).
 */
@Suppress("ClassName")
class b_2(
    @JvmField var u: Any?,
    @JvmField var v: Any?,
    @JvmField var w: Any?,
    @JvmField val kind: Int,
) {
    /** Holds one [value], handed out by [get]. */
    constructor(value: Any?) : this(value, null, null, 0)

    fun get(): Any? = u
}
