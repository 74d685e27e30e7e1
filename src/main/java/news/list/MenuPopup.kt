package news.list

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small menu of text rows under (or above) an anchor. A tap on row i calls
 * [onMenuItemClickListener] with the row's view and i.
 */
open class MenuPopup(val activity: Activity, val items: List<String>) : PopupWindow(activity) {

    var onMenuItemClickListener: ((View, Int) -> Unit)? = null

    /** Another name for [onMenuItemClickListener], which the row click callbacks read. */
    val listener: ((View, Int) -> Unit)?
        get() = onMenuItemClickListener

    private val content = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.rgb(0x2A, 0x2A, 0x2A))
    }

    init {
        val padH = dp(16)
        val padV = dp(12)
        items.forEachIndexed { index, text ->
            val row = TextView(activity).apply {
                this.text = text
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padH, padV, padH, padV)
                setOnClickListener { view -> onMenuItemClickListener?.invoke(view, index) }
            }
            content.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        contentView = content
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Opens the menu with its bottom edge at the anchor's top edge. */
    fun showAbove(anchor: View) {
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        showAsDropDown(anchor, 0, -(content.measuredHeight + anchor.height))
    }

    private fun dp(value: Int): Int = (value * activity.resources.displayMetrics.density).toInt()
}
