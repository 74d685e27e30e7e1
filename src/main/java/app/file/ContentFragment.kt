package app.file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A content page of a tab pager (e.g. the drama history): a list whose adapter the host sets; its
 * rows observe their items with this page as lifecycle owner.
 */
class ContentFragment : Fragment() {
    var list: RecyclerView? = null
        private set

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            list?.adapter = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recycler = RecyclerView(inflater.context)
        recycler.layoutManager = LinearLayoutManager(inflater.context)
        recycler.adapter = adapter
        list = recycler
        return recycler
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list?.adapter = null
        list = null
    }
}
