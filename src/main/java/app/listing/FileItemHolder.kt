package app.listing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The holder of a file row; its action button runs the row's action. */
class FileItemHolder(@JvmField val binding: RowBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The row's views: the row itself and its action button. */
    class RowBinding(private val rootView: View, @JvmField val actionButton: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }
}
