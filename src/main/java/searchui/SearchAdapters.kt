package searchui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.web.widget.fireAction

/** A row of the search page's word lists: one text. */
class WordHolder(view: View, val text: TextView) : RecyclerView.ViewHolder(view)

/**
 * A list of words shown as chips (the domain prefixes over the search input). A tap runs
 * [onItemClick] with the tapped view and the position.
 */
class TagAdapter : RecyclerView.Adapter<WordHolder>() {
    /** Background drawable of each chip; 0 keeps the layout's. */
    var itemBackgroundRes: Int = 0
    var onItemClick: Any? = null
    val items = ArrayList<String>()

    fun submitList(list: List<String>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): String = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_search_history, parent, false)
        return WordHolder(view, view.findViewById<TextView>(R.id.text_btn)!!)
    }

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        holder.text.text = items[position]
        if (itemBackgroundRes != 0) holder.text.setBackgroundResource(itemBackgroundRes)
        holder.itemView.setOnClickListener { fireAction(onItemClick, it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}

/**
 * The suggestions for the word being typed, one per row; a tap runs [onItemClick] with the
 * suggestion.
 */
class SuggestionAdapter : RecyclerView.Adapter<WordHolder>() {
    var onItemClick: ((String) -> Unit)? = null
    val items = ArrayList<String>()

    fun submitList(list: List<String>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
        val context = parent.context
        val text = TextView(context).apply {
            val pad = (12 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            textSize = 15f
            maxLines = 1
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return WordHolder(text, text)
    }

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        val word = items[position]
        holder.text.text = word
        holder.itemView.setOnClickListener { onItemClick?.invoke(word) }
    }

    override fun getItemCount(): Int = items.size
}
