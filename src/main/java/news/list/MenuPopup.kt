package news.list

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.actions.CallbackSwitchAdapter
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.PopNewsMoreBinding

/**
 * A small menu (PopNewsMoreBinding: a list of [NewsMidAdapter] rows) under (or above) an anchor. A
 * tap on row i calls [onMenuItemClickListener] with the row's view and i.
 */
open class MenuPopup(val activity: Activity, val items: List<String>) : PopupWindow(activity) {

    var onMenuItemClickListener: ((View, Int) -> Unit)? = null

    /** Another name for [onMenuItemClickListener], which the row click callbacks read. */
    val listener: ((View, Int) -> Unit)?
        get() = onMenuItemClickListener

    private val content = PopNewsMoreBinding.inflate(activity.layoutInflater).root

    init {
        content.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = NewsMidAdapter(CallbackSwitchAdapter(this@MenuPopup, 5)).apply { submitList(items) }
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
}
