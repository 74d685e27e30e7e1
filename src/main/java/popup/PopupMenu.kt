package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemMenuViewBinding
import com.web.devbroodyy.max.browser.databinding.LayoutPopupMenuBinding

/**
 * A small context menu next to a view: one row per [items] entry (icon and title); tapping a row
 * closes the menu and calls [onItemClick] with that row's title resource (which tells the rows
 * apart). Placement follows the anchor gravities of [showAligned].
 */
class PopupMenu(
    private val context: Context,
    private val items: List<ContextMenuItem>,
    private val onItemClick: (Int) -> Unit,
) : PopupWindow(context) {

    private val binding = LayoutPopupMenuBinding.inflate(LayoutInflater.from(context))

    init {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = RowAdapter()
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 8 * context.resources.displayMetrics.density
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowAdapter.Row>() {
        inner class Row(val row: ItemMenuViewBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(ItemMenuViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            if (item.iconRes != 0) {
                holder.row.icon.setImageResource(item.iconRes)
                holder.row.icon.visibility = View.VISIBLE
            } else {
                holder.row.icon.visibility = View.GONE
            }
            holder.row.label.setText(item.title)
            holder.row.separator.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
            holder.row.root.setOnClickListener {
                dismiss()
                onItemClick(item.title)
            }
        }
    }

    /**
     * Above or below the anchor by [vertical], aligned by [horizontal], moved by [x]: the
     * placement of [PopupMenuHelper.showAtAnchor].
     */
    fun showAligned(anchor: View, vertical: Int, horizontal: Int, x: Int) =
        PopupMenuHelper.showAtAnchor(this, anchor, vertical, horizontal, x)

    fun showBelow(anchor: View) = showAligned(anchor, 2, 3, 0)

    fun showAbove(anchor: View) = showAligned(anchor, 1, 3, 0)
}
