// Stand-in for the Facebook SDK (com.facebook.android:facebook-login), which can't be had here: only what the app calls.
package com.facebook.login

/** The login button's click handler of the stand-in SDK: there is no login, so a tap does nothing. */
@Suppress("ClassName")
open class i_2 {
    open fun f() = Unit
}
