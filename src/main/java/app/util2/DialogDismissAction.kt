package app.util2

import app.clean.CleanDialog

// کلاس برای اجرای عملیات لازم در هنگام بستن دیالوگ
class DialogDismissAction(
    private val dialog: CleanDialog,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // فقط نام کلاس دیالوگ خوانده می‌شود
                dialog.javaClass.simpleName
            }
            1 -> {
                dialog.beforeDismiss?.invoke()
                dialog.dismissAllowingStateLoss()
            }
            else -> dialog.dismissAction?.invoke() // اجرای closure ثبت شده پس از رد شدن دیالوگ
        }
    }
}
