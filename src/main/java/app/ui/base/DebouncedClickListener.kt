/*
 * Wraps a click action and ignores clicks that come within 500 ms of the last accepted one, timed
 * from when that action returned.
 */
package app.ui.base

import android.view.View

/** 点击防抖监听器：500ms 内重复点击将被忽略，防止快速连点触发多次操作 */
class DebouncedClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500) {
            action(v)
            lastClickTime = System.currentTimeMillis()
        }
    }
}
