/*
 * Hosts the short-video pager inside the main screen, fed by ShortVideoVM's video list through
 * ShortPagerAdapter. After each submitted list, the current page is started on the next frame.
 * playAllowed gates every start: it is true only while the fragment is both resumed and not
 * hidden, and onResume, onPause and onHiddenChanged keep it in step while pausing or resuming the
 * current holder. A page change resets the neighbouring pages, plays the new page and asks for
 * more videos near the end. Pull to refresh reloads, and the spinner follows the loading and
 * message signals.
 */
package app.shortvideo

import android.view.View
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.common.getRecyclerView
import app.ui.base.BaseLayoutFragment
import com.web.devbroodyy.max.browser.databinding.FragmentShortVideoBinding
import com.web.devbroodyy.max.browser.ui.video.ShortVideoVM

/**
 * The short-video tab: the same vertical pager as ShortPlayerActivity, inside the main screen.
 * The page on screen plays while the tab is resumed and visible; the pages next to it release
 * their players; more videos load near the end of the list.
 */
class ShortVideoPage : BaseLayoutFragment<FragmentShortVideoBinding, ShortVideoVM>() {

    val adapter = ShortPagerAdapter()

    /**
     * False until onResume, so list updates or page changes in the background never start a video.
     */
    private var playAllowed = false

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The pages at position - 1 and + 1 are the ones offscreenPageLimit 1 keeps attached.
            // Resetting them leaves only the selected page playing.
            val recyclerView = binding.pager.getRecyclerView()
            (recyclerView.findViewHolderForAdapterPosition(position - 1) as? BaseVideoViewHolder)?.resetPlayback()
            (recyclerView.findViewHolderForAdapterPosition(position + 1) as? BaseVideoViewHolder)?.resetPlayback()
            playCurrent()
            // With 10 items, selecting position 7 or later loads more while canLoadMore holds.
            if (viewModel.canLoadMore && position >= adapter.itemCount - 3) {
                viewModel.loadVideos()
            }
        }
    }

    override fun onViewCreated(view: View) {
        binding.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(pageCallback)

        viewModel.videosLiveData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list) {
                // Posting waits until the pager has laid out the new list, so currentHolder can
                // find the holder.
                binding.pager.post { playCurrent() }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.reload(true)
        }
        viewModel.updateLiveData.observe(viewLifecycleOwner) { loading ->
            binding.refreshLayout.isRefreshing = loading == true
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
        // Only loads when the view model has no list yet, so a recreated view keeps the videos
        // already loaded.
        if (viewModel.videosLiveData.value.isNullOrEmpty()) {
            viewModel.loadVideos()
        }
    }

    private fun currentHolder(): BaseVideoViewHolder? {
        // Reads viewBinding, which may be null, so a call after the view is gone returns null.
        val pager = viewBinding?.pager ?: return null
        return pager.getRecyclerView().findViewHolderForAdapterPosition(pager.currentItem) as? BaseVideoViewHolder
    }

    private fun playCurrent() {
        if (playAllowed) currentHolder()?.startPlayback()
    }

    override fun onResume() {
        super.onResume()
        // A resumed tab that is hidden behind another stays unable to play.
        playAllowed = !isHidden
        if (playAllowed) currentHolder()?.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        playAllowed = false
        currentHolder()?.pausePlayback()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the tab resumes playback only if the fragment is also resumed.
        playAllowed = !hidden && isResumed
        if (hidden) currentHolder()?.pausePlayback() else if (playAllowed) currentHolder()?.resumePlayback()
    }

    override fun onDestroyView() {
        // Before the view goes, the callback is unregistered and every attached video holder is
        // reset, so no player outlives the view.
        viewBinding?.pager?.let { pager ->
            pager.unregisterOnPageChangeCallback(pageCallback)
            val recyclerView = pager.getRecyclerView()
            recyclerView.children.forEach { child ->
                (recyclerView.getChildViewHolder(child) as? BaseVideoViewHolder)?.resetPlayback()
            }
        }
        super.onDestroyView()
    }
}
