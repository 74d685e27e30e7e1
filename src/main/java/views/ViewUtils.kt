package views

import android.view.View
import app.ui.base.DebouncedClickListener

/**
 * Debounced clicks (app.ui.base.DebouncedClickListener: a second tap within 500 ms is ignored).
 * The handlers' results are dropped.
 */
object ViewUtils {

    @JvmStatic
    fun setClickListener(view: View, handler: (View) -> Any?) {
        view.setOnClickListener(DebouncedClickListener { handler(it) })
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = setClickListener(view) { listener.onClick(it) }

    @JvmStatic
    fun bindClick(view: View, handler: (View) -> Any?) = setClickListener(view, handler)

    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener) = setClickListener(view, listener)

    @JvmStatic
    fun setOnClick(view: View, handler: (View) -> Any?) = setClickListener(view, handler)

    @JvmStatic
    fun setOnSafeClick(view: View, handler: (View) -> Any?) = setClickListener(view, handler)
}

fun View.setOnSingleClick(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)

fun View.setOnSingleClickListener(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)

fun View.setSafeClickListener(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)

fun View.setOnClick(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)

fun View.setClickListener(handler: (View) -> Any?) = ViewUtils.setClickListener(this, handler)
