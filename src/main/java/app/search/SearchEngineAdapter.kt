package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser.work.MultiTypeListAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemSearchEngineBinding

/** The search engines to choose from, the current one [selected]; a tap selects a row (row type 16). */
class SearchEngineAdapter : MultiTypeListAdapter<Any>() {

    var selected: Any? = null

    /** The same selection, as the row click writes it. */
    var selectedEngine: Any?
        get() = selected
        set(value) {
            selected = value
        }

    override fun create(inflater: LayoutInflater, parent: ViewGroup) =
        MultiTypeViewHolder(this, ItemSearchEngineBinding.inflate(inflater, parent, false))
}
