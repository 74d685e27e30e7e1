package toast

import app.util2.ToastHelper

/** Short toasts by string resource, imported from this package by CheckDownloadFileCoroutine. */
object ToastUtils {
    @JvmStatic
    fun show(resId: Int) = ToastHelper.showRes(resId)
}
