// Stand-in for an obfuscated class of the Facebook SDK's app-links package (the SDK cannot be had
// here); R8 merged several small holders into this name, chosen by the constructor:
// - a request holder (the app's geolocation prompt): [u] the activity reference, [v] the
//   callback, [w] the origin;
// - a provider: [get] hands out what it holds ([u]);
// - the SDK's deferred app-link fetch ([w] on the companion): there is no Facebook server here,
//   so there is never an app link.
package com.facebook.applinks

import android.content.Context

class b_2(
    @JvmField var u: Any?,
    @JvmField var v: Any?,
    @JvmField var w: Any?,
    @JvmField val kind: Int,
) {
    /** Provider role: holds one [value], handed out by [get]. */
    constructor(value: Any?) : this(value, null, null, 0)

    /** A holder of [context] for the job chosen by [kind]. */
    constructor(context: Context, kind: Int) : this(context, null, null, kind)

    /** Provider role: the value held. */
    fun get(): Any? = u

    /** Asks for the value this holder fetches; without the vendor SDK there is none, so [callback] is kept unanswered. */
    fun o(callback: Any?) {
        pending = callback
    }

    /** The callback of the last [o] call. */
    @JvmField
    var pending: Any? = null

    companion object {
        /** The deferred app link of [appId]: there is none without the Facebook server, so [listener] is not called. */
        @JvmStatic
        fun w(context: Context, appId: String, listener: Any?) {
        }
    }
}
