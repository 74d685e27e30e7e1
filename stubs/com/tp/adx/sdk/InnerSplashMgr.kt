// Stand-in for the TradPlus ADX SDK, which can't be had here: only what the app calls.
package com.tp.adx.sdk

import android.view.View

/** The SDK's splash ad; [a] is its skip button's click: it ends the splash through [onClose]. */
open class InnerSplashMgr(private val onClose: () -> Unit = {}) {
    open fun a(view: View) = onClose()
}
