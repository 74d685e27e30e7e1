/*
 * Plays a vertical pager of short videos from ShortVideoVM, starting at the position passed in the
 * intent. onCreated wires the pager to the adapter and the page-change callback. onViewReady then
 * passes the intent extras to the view model, sends each posted list to the adapter and starts
 * loading. Playback goes through BaseVideoViewHolder: the current page starts after each list is
 * laid out, pauses in onPause, resumes on later resumes and is reset for each attached holder in
 * onDestroy. playResumed keeps dispatchPageSelected from starting a video while the screen is not
 * resumed.
 */
package com.web.devbroodyy.max.browser.ui.video

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityShortPlayerBinding
import app.shortvideo.ShortPageChangeListener
import app.shortvideo.ShortPagerAdapter
import app.ui.base.BaseAdActivity
import app.shortvideo.BaseVideoViewHolder
import app.common.getRecyclerView
import app.view.setClickListener

class ShortPlayerActivity : BaseAdActivity<ActivityShortPlayerBinding, ShortVideoVM>() {

    override fun onViewReady() {
        // Null when the extra is absent; setMediaParams only takes over the list saved in
        // ShortVideoHandoff when the start position is non-null.
        val position = if (intent.hasExtra("position")) {
            intent.getIntExtra("position", DEFAULT_INDEX)
        } else null

        // isActive false makes loadVideos ask seekShortVideos for the general feed instead of one
        // creator's videos; a missing media_id becomes 0.
        viewModel.setMediaParams(
            isActive = false,
            mediaId = intent.getLongExtra("media_id", 0L),
            startPosition = position
        )

        // Every new list, including a reload, goes to the pager; the first list opened from the
        // grid moves to the start position. The current page plays once laid out, and only while
        // playResumed is true.
        viewModel.videosLiveData.observe(this) { list ->
            adapter.submitList(list) {
                // This runs in submitList's commit callback, so the pager already holds the new
                // items. For example, a start of 5 with only 3 items is skipped and kept for a
                // later, longer list.
                val start = viewModel.startPosition
                if (start != null && start < list.size) {
                    // Cleared before the jump so that later pages and reloads do not pull the
                    // pager back to the start.
                    viewModel.startPosition = null
                    binding.viewPager.setCurrentItem(start, false)
                }
                // Posting waits for the pager to lay out the page, so
                // findViewHolderForAdapterPosition can find its holder.
                binding.viewPager.post {
                    dispatchPageSelected(this, binding.viewPager, binding.viewPager.currentItem)
                }
            }
        }

        // reload(true) empties the list, so loadVideos posts updateLiveData true and the spinner
        // comes back through that observer while the load runs.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.reload(true)
            binding.refreshLayout.isRefreshing = false
        }

        // Any error message posted by a failed load ends the spinner.
        viewModel.messageLiveData.observe(this) {
            binding.refreshLayout.isRefreshing = false
        }

        // The view model posts true only for a load into an empty list, and false when a load ends
        // or fails.
        viewModel.updateLiveData.observe(this) { isLoading ->
            if (isLoading) {
                binding.refreshLayout.isRefreshing = true
            } else {
                binding.refreshLayout.isRefreshing = false
            }

        }
        // Does nothing while a load is running or after the server has sent its last page.
        viewModel.loadVideos()
    }

    // ---------------------------------------------------------------
    // Lifecycle State
    // ---------------------------------------------------------------

    // Not named isResumed: Activity has a final isResumed() of its own.
    var playResumed = false
    /**
     * False until the first onResume, which lets onResume tell the first start apart from a
     * return.
     */
    private var wasResumed = false

    var isPendingAction = false
    var pendingPosition = DEFAULT_INDEX

    // ---------------------------------------------------------------
    // Adapter
    // ---------------------------------------------------------------

    val adapter = ShortPagerAdapter()

    // ---------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------

    override fun onCreated(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        window.statusBarColor = getColor(R.color.black)
        window.navigationBarColor = getColor(R.color.black)
        binding.ivTitleBack.setClickListener {
            finish()
        }

        binding.viewPager.apply {
            // Keeps one page bound on each side of the current one, so neighbours are ready before
            // a swipe.
            offscreenPageLimit = 1
            adapter = this@ShortPlayerActivity.adapter
            // This first use creates the lazy listener with this activity.
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onDestroy() {
        val pager = binding.viewPager
        val recyclerView = pager.getRecyclerView()

        // Only holders still attached to the RecyclerView are reset; recycled ones are not reached
        // here.
        recyclerView.children.forEach { child ->
            val holder = recyclerView.getChildViewHolder(child)
            (holder as? BaseVideoViewHolder)?.resetPlayback()
        }

        // Holders are reset before super.onDestroy while the binding's views are still reachable.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Cleared first, so a dispatchPageSelected that runs while paused does not start a video.
        playResumed = false

        val pager = binding.viewPager
        val recyclerView = pager.getRecyclerView()
        // Only the current page is paused; neighbours bound by offscreenPageLimit are not touched.
        val currentPosition = pager.currentItem

        val viewHolder =
            recyclerView.findViewHolderForAdapterPosition(currentPosition)

        (viewHolder as? BaseVideoViewHolder)?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()

        val pager = binding.viewPager
        val recyclerView = pager.getRecyclerView()
        val currentPosition = pager.currentItem

        // The first resume only marks the screen resumed: the list observer starts the first
        // page. Later resumes restart the page that onPause paused.
        if (wasResumed) {
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(currentPosition)
            (viewHolder as? BaseVideoViewHolder)?.resumePlayback()
        }
        // Set after the check, so the first onResume never resumes a holder.
        playResumed = true
        wasResumed = true
    }

    val pageChangeCallback by lazy {
        ShortPageChangeListener(this)
    }


    override val adSlotName = "ADS_Shorts_banner"

    override val adContainer: View
        get() = binding.overlayView

    override val adLayout: RelativeLayout
        get() = binding.rlBanner

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun dispatchPageSelected(
            activity: ShortPlayerActivity,
            viewPager: ViewPager2,
            position: Int
        ) {
            val recyclerView = viewPager.getRecyclerView()
            // Null when the page is not laid out yet; then nothing starts.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)

            viewHolder?.bindingAdapterPosition

            // Pages selected while paused stay stopped until onResume resumes the current one.
            if (activity.playResumed) {
                (viewHolder as? BaseVideoViewHolder)?.startPlayback()
            }
        }
    }

    var lastPosition = -1
}
