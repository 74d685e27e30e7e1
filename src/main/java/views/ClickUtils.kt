package views

import android.view.View

/**
 * Debounced clicks (see [ViewUtils]) under the other names the screens use (setClickAction,
 * bindClick, onSingleClick…), with a lambda or a View.OnClickListener.
 */
object ClickUtils {
    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Any?) = ViewUtils.setClickListener(view, action)

    @JvmStatic
    fun setClickAction(view: View, listener: View.OnClickListener) = ViewUtils.setClickListener(view, listener)
}

fun View.bindClick(action: (View) -> Any?) = ViewUtils.setClickListener(this, action)
fun View.bindClick(listener: View.OnClickListener) = ViewUtils.setClickListener(this, listener)
fun View.setClickAction(action: (View) -> Any?) = ViewUtils.setClickListener(this, action)
fun View.setClickAction(listener: View.OnClickListener) = ViewUtils.setClickListener(this, listener)
fun View.onSingleClick(action: (View) -> Any?) = ViewUtils.setClickListener(this, action)
fun View.setOnClick(listener: View.OnClickListener) = ViewUtils.setClickListener(this, listener)
fun View.setOnSingleClick(listener: View.OnClickListener) = ViewUtils.setClickListener(this, listener)
fun View.setSafeClickListener(listener: View.OnClickListener) = ViewUtils.setClickListener(this, listener)
