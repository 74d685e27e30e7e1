/*
 * Builds the drama tab's screen from DramaVM's LiveData. The home-type labels, category chips and
 * menu entries are created as plain TextViews, and later observers only change their selected
 * state or visibility. The list asks vm.loadDramas for another page when it is scrolled to the
 * bottom. Each loadState result is appended to vm.items before the adapter gets the ShortPlay
 * items, deduplicated by id. The recommended popup's three views show together only when
 * recPopupVisible is true and vm.selectedDrama is set. On the first creation, when no home type is
 * selected yet, the screen selects RECOMMEND and prefetches the recommended drama.
 */
package start

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drama.DramaHistoryAdapter
import app.ui.base.BaseLayoutFragment
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.FragmentTabDramaBinding
import com.web.devbroodyy.max.browser.ui.drama.DramaCollectActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaHistoryActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaVM
import kotlinx.coroutines.launch
import shortplay.DramaTabItem
import shortplay.HomeType

/**
 * The drama tab of TabManager (tab id -3), opened from the main screen's bottom bar: a row of home
 * types, the category chips, the paged drama list (a drama opens the drama player), the search
 * entry and the recommended-drama popup with its "don't show again".
 */
class StartFragment : BaseLayoutFragment<FragmentTabDramaBinding, DramaVM>() {

    val dramaAdapter = DramaHistoryAdapter()

    override fun onViewCreated(view: View) {
        val vm = viewModel
        vm.context = requireActivity()
        binding.titleText.setText(R.string.dramas)
        binding.subtitleText.setText(R.string.drama_search)
        binding.subtitleText.setOnClickListener { vm.openSearch() }

        binding.firstRow.removeAllViews()
        for (tab in HomeType.entries.map { DramaTabItem(vm, it) }) {
            val label = TextView(requireContext())
            label.text = tab.title
            label.setOnClickListener { tab.select() }
            binding.firstRow.addView(label)
        }
        vm.selectedHomeType.observe(viewLifecycleOwner) { type ->
            for (i in 0 until binding.firstRow.childCount) binding.firstRow.getChildAt(i).isSelected = i == type?.ordinal
            // The category chips are visible only while the CATEGORY home type is selected.
            binding.tagsLayout.visibility = if (type == HomeType.CATEGORY) View.VISIBLE else View.GONE
        }
        vm.categories.observe(viewLifecycleOwner) { list ->
            binding.tagsLayout.removeAllViews()
            for (category in list) {
                val chip = TextView(requireContext())
                chip.text = category.name
                chip.tag = category.id
                // The chips are rebuilt on every categories change, so each new chip takes its
                // initial state from the ids already selected. The selection observer below fires
                // only when the ids themselves change.
                chip.isSelected = vm.selectedCategoryIds.value?.contains(category.id) == true
                chip.setOnClickListener { vm.toggleCategory(category) }
                binding.tagsLayout.addView(chip)
            }
        }
        vm.selectedCategoryIds.observe(viewLifecycleOwner) { ids ->
            for (i in 0 until binding.tagsLayout.childCount) {
                val chip = binding.tagsLayout.getChildAt(i)
                // chip.tag holds category.id, so the check compares ids. With ids {3, 5}, the
                // chips tagged 3 and 5 are selected and all others are cleared.
                chip.isSelected = ids.contains(chip.tag)
            }
        }

        // The tab's menu: the watch history and the favourites.
        binding.secondRow.removeAllViews()
        for ((title, screen) in listOf(R.string.drama_history to DramaHistoryActivity::class.java, R.string.drama_favourites to DramaCollectActivity::class.java)) {
            val entry = TextView(requireContext())
            entry.setText(title)
            entry.setOnClickListener { startActivity(Intent(requireContext(), screen)) }
            binding.secondRow.addView(entry)
        }

        binding.firstList.layoutManager = LinearLayoutManager(requireContext())
        dramaAdapter.onItemClick = { play -> openDrama(play) }
        binding.firstList.adapter = dramaAdapter
        binding.firstList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This loads only at the very bottom (canScrollVertically(1) is false), only while
                // more pages exist, and only when no load job is active. Without these checks,
                // every scroll event at the bottom would start another load.
                if (!recyclerView.canScrollVertically(1) && vm.hasMore && vm.loadJob?.isActive != true) vm.loadDramas(false)
            }
        })
        // The view model clears its items when a reset page arrives; each page is added to them.
        vm.loadState.observe(viewLifecycleOwner) { result ->
            synchronized(vm.items) {
                vm.items.addAll(result.dataList)
                // distinctBy keeps the first item with a given id, so a drama that appears on two
                // overlapping pages is listed once. Items that are not ShortPlay are dropped.
                dramaAdapter.submitList(vm.items.filterIsInstance<ShortPlay>().distinctBy { it.id })
            }
        }

        vm.recPopupVisible.observe(viewLifecycleOwner) { visible ->
            val drama = vm.selectedDrama
            val show = visible == true && drama != null
            binding.card.visibility = if (show) View.VISIBLE else View.GONE
            binding.infoText.visibility = if (show) View.VISIBLE else View.GONE
            binding.statusText.visibility = if (show) View.VISIBLE else View.GONE
            // show is true only when drama is non-null, so the !! cannot fail here.
            if (show) binding.infoText.text = drama!!.title
        }
        binding.statusText.setText(R.string.drama_rec_not_show)
        binding.statusText.setOnClickListener { vm.dismissRecDrama() }
        val openRec = View.OnClickListener {
            // The SDK's play check opens the drama player on the recommended drama.
            vm.checkRecDramaStatus()
            // The popup is hidden right after the play check starts, so it does not stay open
            // behind the player.
            vm.recPopupVisible.value = false
        }
        binding.card.setOnClickListener(openRec)
        binding.infoText.setOnClickListener(openRec)

        // The selection lives in the view model, so a recreated view keeps the chosen home type
        // and does not prefetch again.
        if (vm.selectedHomeType.value == null) {
            vm.selectHomeType(DramaTabItem(vm, HomeType.RECOMMEND), true)
            // The prefetch runs in the view's lifecycle scope and is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { vm.prefetchRecDrama() }
        }
    }

    private fun openDrama(play: ShortPlay) {
        val intent = Intent(requireContext(), DramaDetailActivity::class.java)
        // The drama is passed as an extra under the key "PLAY_ENTITY". This putExtra overload
        // requires ShortPlay to be Parcelable or Serializable.
        intent.putExtra("PLAY_ENTITY", play)
        startActivity(intent)
    }
}
