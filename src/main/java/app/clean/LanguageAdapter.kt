package app.clean

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemLanguageBinding

/**
 * The rows of a single-choice picker (a flag and a name per row, MultiTypeViewHolder type 11):
 * one row is selected at a time; tapping a row selects it (MultiActionLambda case 17).
 */
class LanguageAdapter : RecyclerView.Adapter<MultiTypeViewHolder>() {

    private val items = ArrayList<Any>()

    /** The selected row. */
    var selectedPosition: Int = 0

    /** [selectedPosition] under the names the holders and the picker read it by. */
    val selected: Int get() = selectedPosition
    val selectedIndex: Int get() = selectedPosition

    /** The row selected when the picker opens. */
    var preSelectedType: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The item at [position], or null outside the list. */
    fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder =
        MultiTypeViewHolder(this, ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
