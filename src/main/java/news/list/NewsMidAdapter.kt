/*
 * Supplies the rows of a news RecyclerView. Every holder inflates the same ItemNewsMoreBinding
 * layout and ignores viewType. Binding passes the item at the position to that holder's
 * performBind. notifyItemClick reads onItemClick from here.
 */
package news.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.actions.CallbackSwitchAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemNewsMoreBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.base.BaseNewsAdapter

class NewsMidAdapter(
    val onItemClick: CallbackSwitchAdapter,
) : BaseNewsAdapter() {

    var job: Job? = null
    /**
     * The scope is built with only the main dispatcher and no lifecycle owner. Coroutines started
     * in it run on the UI thread until something cancels them.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemNewsMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets this adapter as well as the binding.
        return MultiTypeViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MultiTypeViewHolder).performBind(getItem(position))
    }
}
