package views

import android.view.View

/**
 * Click handling that ignores a second tap within [MIN_INTERVAL_MS], under the names the screens
 * use (setClickAction, bindClick, onSingleClick, setOnSingleClick…).
 */
object ClickUtils {
    const val MIN_INTERVAL_MS = 500L

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= MIN_INTERVAL_MS) {
                last = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun setClickAction(view: View, listener: View.OnClickListener) = setClickAction(view) { listener.onClick(it) }
}

/** Same as [ClickUtils.setClickAction], for callers that name the view as an argument. */
object ViewUtils {
    @JvmStatic
    fun bindClick(view: View, action: (View) -> Unit) = ClickUtils.setClickAction(view, action)

    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener) = ClickUtils.setClickAction(view, listener)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = ClickUtils.setClickAction(view, action)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = ClickUtils.setClickAction(view, listener)
}

fun View.bindClick(action: (View) -> Unit) = ClickUtils.setClickAction(this, action)
fun View.bindClick(listener: View.OnClickListener) = ClickUtils.setClickAction(this, listener)
fun View.setClickAction(action: (View) -> Unit) = ClickUtils.setClickAction(this, action)
fun View.setClickAction(listener: View.OnClickListener) = ClickUtils.setClickAction(this, listener)
fun View.onSingleClick(action: (View) -> Unit) = ClickUtils.setClickAction(this, action)
fun View.setOnClick(action: (View) -> Unit) = ClickUtils.setClickAction(this, action)
fun View.setOnClick(listener: View.OnClickListener) = ClickUtils.setClickAction(this, listener)
fun View.setOnSingleClick(action: (View) -> Unit) = ClickUtils.setClickAction(this, action)
fun View.setOnSingleClick(listener: View.OnClickListener) = ClickUtils.setClickAction(this, listener)
fun View.setOnSingleClickListener(action: (View) -> Unit) = ClickUtils.setClickAction(this, action)
fun View.setSafeClickListener(action: (View) -> Unit) = ClickUtils.setClickAction(this, action)
fun View.setSafeClickListener(listener: View.OnClickListener) = ClickUtils.setClickAction(this, listener)
