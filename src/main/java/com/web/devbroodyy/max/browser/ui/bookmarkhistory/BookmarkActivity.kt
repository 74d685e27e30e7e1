package com.web.devbroodyy.max.browser.ui.bookmarkhistory

import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.bookmark.ui.BookmarkFragment
import app.ui.base.BaseActivity
import app.ui.base.BaseLayoutFragment
import com.web.devbroodyy.max.browser.databinding.ActivityBookmarkBinding
import history.HistoryFragment

/**
 * The bookmarks and history screen: tab 0 [BookmarkFragment], tab 1 [HistoryFragment]; the
 * extra [EXTRA_TAB] picks the tab shown first. Back goes to the shown tab first (up a folder,
 * out of selection mode), then closes the screen.
 */
class BookmarkActivity : BaseActivity<ActivityBookmarkBinding, BookmarkHostVM>() {

    /** The tab fragment that is resumed (set by its lifecycle observer), or null. */
    var activeFragment: Fragment? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        if (viewModel.tab < 0) viewModel.tab = intent.getIntExtra(EXTRA_TAB, 0).coerceIn(0, 1)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) BookmarkFragment() else HistoryFragment()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.tab = position
                showTab(position)
            }
        })
        binding.viewPager.setCurrentItem(viewModel.tab, false)
        showTab(viewModel.tab)
        binding.tvTabBookmarks.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.tvTabHistory.setOnClickListener { binding.viewPager.currentItem = 1 }
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val shown = supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
                if ((shown as? BaseLayoutFragment<*, *>)?.onBackPressed() == true) return
                finish()
            }
        })
    }

    /** The title of tab [position] in bold, the other plain. */
    private fun showTab(position: Int) {
        binding.tvTabBookmarks.setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)
        binding.tvTabHistory.setTypeface(null, if (position == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        /** The tab to show first: 0 bookmarks, 1 history. */
        const val EXTRA_TAB = "tab"
    }
}
