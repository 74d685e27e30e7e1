package history

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseLayoutFragment
import com.web.devbroodyy.max.browser.databinding.FragmentHistoryBinding
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM

/**
 * Tab 1 of BookmarkActivity: the user's history, newest first under a header per day, with a
 * search box. A tap on a row opens its page in a tab (CallbackDispatcher kind 23); the row's close
 * button deletes the entry (BookmarkMenuListener kind 1).
 */
class HistoryFragment : BaseLayoutFragment<FragmentHistoryBinding, HistoryVM>() {

    /** The list's adapter, made on first use by HistoryFactory, which also wires its clicks. */
    val adapterLazy: Lazy<HistoryAdapter> = lazy { HistoryFactory(this, 1).invoke() as HistoryAdapter }

    override fun setupViews(view: View) {
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList.adapter = adapterLazy.value
        binding.edtSearch.onFocusChangeListener = FocusChangeListener(this, 0)
        binding.edtSearch.doAfterTextChanged { text ->
            val keyword = text?.toString().orEmpty()
            // While focused, cancel shows for empty input and delete for text, as on focus change.
            if (binding.edtSearch.hasFocus()) {
                binding.tvCancel.isVisible = keyword.isEmpty()
                binding.ivDelete.isVisible = keyword.isNotEmpty()
            }
            viewModel.search(keyword)
        }
        binding.tvCancel.setOnClickListener { binding.edtSearch.clearFocus() }
        binding.ivDelete.setOnClickListener {
            // Clearing the box shows every entry again.
            binding.edtSearch.text?.clear()
        }
    }

    override fun initData() {
        viewModel.results().observe(viewLifecycleOwner) { list ->
            val rows: List<Any> = list ?: emptyList()
            adapterLazy.value.submitList(rows)
            binding.emptyText.isVisible = rows.isEmpty()
            binding.historyList.isVisible = rows.isNotEmpty()
        }
        HistoryFactory(this, 0).invoke()
    }
}
