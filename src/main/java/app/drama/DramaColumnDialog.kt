/*
 * The dialog's two lists are built from one small adapter, Rows, and stay in step through
 * DramaColumnVM's live values. pageRanges fills the page list and redraws it whenever it changes.
 * selectedStart scrolls the grid to that page's first episode. Scrolling the grid sends its first
 * visible position back to the view model. It reads and writes the playing episode through the
 * hosting DramaDetailActivity, so it only works inside that activity.
 */
package app.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialog
import com.web.devbroodyy.max.browser.databinding.DialogDramaColumnBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaColumnBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaEpisodeCategoryBinding
import com.web.devbroodyy.max.browser.ui.drama.AlignTopGridLayoutManager
import com.web.devbroodyy.max.browser.ui.drama.DramaColumnVM
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/**
 * The drama player's episode picker (DetailClickListener kind 0): the pages of 30 episodes
 * (DramaColumnVM) over the grid of every episode. A page scrolls the grid to its first episode,
 * scrolling the grid marks its page; a tapped episode plays in the player and the picker closes.
 */
class DramaColumnDialog : BaseBindingDialog<DialogDramaColumnBinding, DramaColumnVM>() {

    /**
     * Casts on each read, so if another activity hosts the dialog this throws.
     */
    private val player: DramaDetailActivity get() = requireActivity() as DramaDetailActivity

    override fun initView() {
        // With no drama loaded there is nothing to list, so the dialog closes before anything is
        // built.
        val play = player.shortPlay ?: return dismissAllowingStateLoss()
        val current = player.episodeIndex
        binding.titleText.text = play.title
        // The playing episode over the episode count, e.g. "5/60".
        binding.subtitleText.text = "$current/${play.total}"

        binding.leftList.layoutManager = LinearLayoutManager(requireContext())
        // The row count is read from pageRanges on each layout pass, so it is 0 until the pages
        // arrive and then follows every new list.
        binding.leftList.adapter = Rows(ItemDramaEpisodeCategoryBinding::inflate, { viewModel.pageRanges.value.orEmpty().size }) { row, i ->
            val range = viewModel.pageRanges.value!![i]
            (row as ItemDramaEpisodeCategoryBinding).textView.text = "${range.start}-${range.end}"
            row.root.isSelected = range.selected
            row.root.setOnClickListener { viewModel.onRangeClicked(i) }
        }
        val grid = AlignTopGridLayoutManager(requireContext())
        binding.rightList.layoutManager = grid
        // Position i is episode i + 1, so a drama with total 60 gets positions 0..59.
        binding.rightList.adapter = Rows(ItemDramaColumnBinding::inflate, { play.total }) { row, i ->
            val episode = i + 1
            (row as ItemDramaColumnBinding).textView.text = episode.toString()
            // Reads the player's episode at bind time, not the captured one, so the playing marker
            // follows later changes once rows rebind.
            row.animationView.visibility = if (episode == player.episodeIndex) View.VISIBLE else View.GONE
            row.root.setOnClickListener { playEpisode(episode) }
        }
        binding.rightList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reports nothing while no row is visible, when the layout manager returns -1.
                grid.findFirstVisibleItemPosition().takeIf { it >= 0 }?.let { viewModel.onPositionChanged(it) }
            }
        })
        viewModel.pageRanges.observe(viewLifecycleOwner) { binding.leftList.adapter?.notifyDataSetChanged() }
        // Episodes count from 1 and positions from 0, so start 31 scrolls to position 30.
        viewModel.selectedStart.observe(viewLifecycleOwner) { start -> binding.rightList.smoothScrollToPosition(start - 1) }
        // Sets the page of the playing episode before the episodes load, as a 0-based position.
        viewModel.setPageSelection(current - 1)
        viewModel.loadEpisodes(play.id)
    }

    /** Plays [episode] in the player (a locked one is unlocked first, as the SDK asks) and closes. */
    private fun playEpisode(episode: Int) {
        // The player's view model is updated before playback starts at the new index; then the
        // picker closes.
        player.viewModel.setEpisode(episode)
        player.playerFragment?.startPlayIndex(episode)
        dismissAllowingStateLoss()
    }

    /** [count] rows of one layout, each filled by [bind] with its position. */
    private class Rows<B : ViewBinding>(
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val count: () -> Int,
        private val bind: (ViewBinding, Int) -> Unit
    ) : RecyclerView.Adapter<Rows.Holder>() {
        /**
         * Keeps the binding as a plain ViewBinding, so one adapter serves both layouts and bind
         * casts it to the right type.
         */
        class Holder(val row: ViewBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.row, position)

        /**
         * Calls count() on each query, so the size is never stored and can't go stale.
         */
        override fun getItemCount(): Int = count()
    }
}
