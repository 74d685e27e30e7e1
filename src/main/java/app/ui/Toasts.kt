package app.ui

import app.util2.ToastHelper

/** Short toasts from a string resource, for Java and Kotlin callers. */
object Toasts {
    @JvmStatic
    fun show(resId: Int) = ToastHelper.showRes(resId)

    @JvmStatic
    fun show(text: String?) = ToastHelper.showText(text)
}
