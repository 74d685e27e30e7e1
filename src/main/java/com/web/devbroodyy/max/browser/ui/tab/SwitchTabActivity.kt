/*
 * Lists the tabs of one mode in a RecyclerView and marks the normal or no-trace choice on two
 * labels. onCreated computes item sizes from the screen and attaches the adapter, the item
 * decoration, a reverse-order fade-in layout animation, a scroll listener and an ItemTouchHelper.
 * It also routes clicks through TabAction codes and observes SwitchVM.tabs, after which
 * onViewReady highlights and loads TabManager's current mode. Back leaves TabManager with a
 * selected or new tab before finishing, and onDestroy recycles the bitmaps the screen holds.
 */
package com.web.devbroodyy.max.browser.ui.tab

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.EventReporter
import app.settings.TabManager
import app.ui.base.BaseActivity
import app.ui.handlers.SwitchTabAdapter
import handlers.CacheEntry
import handlers.CacheWriteTask
import handlers.FrameClickListener
import handlers.GlobalLayoutHandler
import handlers.SwipeCallback
import handlers.TabAction
import handlers.TabItemDecoration
import app.startup2.FunctionObserver
import app.util2.AdLoader
import app.util2.MmkvStore
import views.bindClick
import com.web.devbroodyy.max.browser.ui.tab.TabListAnimationListener as AnimationCallback
import com.web.devbroodyy.max.browser.databinding.ActivitySwitchTabBinding
import java.io.File
import core.AppContext
import com.web.devbroodyy.max.browser.R

/**
 * Şu anki sekmeyi seçip tarayıcı ekranına gitmek için kullanılan aktivite.
 */
class SwitchTabActivity : BaseActivity<ActivitySwitchTabBinding, SwitchVM>() {
    var selectedPosition: Int = 0

    /** A tab was chosen (the switcher closes onto it). */
    var switched: Boolean = false

    /** Tabs were closed while the switcher was open. */
    var tabsChanged: Boolean = false
    var itemHeight: Int = 0
    /**
     * Decoded from the file defaultHome in the app's files directory. It is null if decoding
     * fails, and it is recycled in onDestroy.
     */
    var defaultHomeBitmap: Bitmap? = null
    var animationEnded: Boolean = false
    var cacheEntry: CacheEntry? = null
    /**
     * While this or isRemoving is set, back presses are ignored.
     */
    var isExiting: Boolean = false
    var itemWidth: Int = 0
    var isRemoving: Boolean = false
    var scrollDistance: Int = 0
    val bitmapCache = HashMap<Any, Bitmap?>()

    override fun onViewReady() {
        this.defaultHomeBitmap = BitmapFactory.decodeFile(
            AppContext.getContext().getFilesDir().absolutePath + File.separator + "defaultHome"
        )

        // Continues only if the SwitchTabAdapter from onCreated is attached.
        if (binding.recyclerView.getAdapter() is SwitchTabAdapter) {
            updateModeTabs(TabManager.privateMode)
            viewModel.reloadTabs(TabManager.privateMode)
            binding.recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(GlobalLayoutHandler(this))
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        EventReporter.logEvent2("ZB_Tabs_pg_enter", null)
        this.itemWidth = AdLoader.displayMetrics().widthPixels - AdLoader.dpToPx(70)
        // Item height keeps the aspect ratio of the screen area left after 125dp and the status
        // bar, scaled to the item width (screen width less 70dp). For example, a 1080x2340 screen
        // with 70dp = 210px, 125dp = 375px and a 72px status bar gives width 870 and height
        // 1893*870/1080 = 1524 after integer division.
        this.itemHeight =
            ((AdLoader.displayMetrics().heightPixels - AdLoader.dpToPx(125) - statusBarHeight) * this.itemWidth) / AdLoader.displayMetrics().widthPixels
        val cacheEntry: CacheEntry = CacheEntry(this)
        cacheEntry.elevation = 50.0f
        this.cacheEntry = cacheEntry

        binding.frameContainer.setOnClickListener(FrameClickListener(0))
        binding.frameContainer.setVisibility(View.VISIBLE)
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        binding.recyclerView.setAdapter(SwitchTabAdapter(this))
        binding.recyclerView.addItemDecoration(TabItemDecoration(this))

        val animationSet: AnimationSet = AnimationSet(false)
        animationSet.addAnimation(AlphaAnimation(0.0f, 1.0f))
        animationSet.setDuration(200L)
        animationSet.setInterpolator(LinearInterpolator())
        animationSet.setAnimationListener(AnimationCallback(this, 2))
        binding.recyclerView.setLayoutAnimation(LayoutAnimationController(animationSet))
        // Order 1 is reverse, so the last child fades in first. A delay of 0.5 starts each child
        // 100ms (half the 200ms duration) after the previous one, so four children start at 0,
        // 100, 200 and 300ms.
        binding.recyclerView.getLayoutAnimation().setOrder(1)
        binding.recyclerView.getLayoutAnimation().setDelay(0.5f)

        val appCompatImageView = binding.ivBack
        appCompatImageView.bindClick(TabAction(this, 0))
        val appCompatImageView2 = binding.ivAdd
        appCompatImageView2.bindClick(TabAction(this, 1))
        val appCompatImageView3 = binding.ivDelete
        appCompatImageView3.bindClick(TabAction(this, 2))

        binding.recyclerView.addOnScrollListener(CacheWriteTask(this))
        ItemTouchHelper(
            SwipeCallback(
                this
            )
        ).attachToRecyclerView(this.binding.recyclerView)

        binding.tvNotrace.bindClick(TabAction(this, 3))
        binding.tvNormal.bindClick(TabAction(this, 4))
        // Every list that SwitchVM sets or posts on tabs reaches TabAction code 5.
        viewModel.tabs.observe(this, FunctionObserver(TabAction(this, 5)))
    }

    override fun onBackPressed() {
        // Back is ignored while an exit or a removal is in progress.
        if (this.isExiting || this.isRemoving) {
            return
        }
        try {
            // If the mode TabManager was in on opening still has tabs, the switcher returns to
            // that mode and reselects the stored index, or 0 when that index is -1.
            if (TabManager.getTabs(viewModel.isNormalMode).size > 0) {
                updateModeTabs(viewModel.isNormalMode)
                viewModel.isPrivateMode = viewModel.isNormalMode
                val selectedIndex: Int = TabManager.selectedIndex
                TabManager.selectTab(if (selectedIndex != -1) selectedIndex else 0, null)
            } else if (viewModel.isNormalMode) {
                viewModel.isPrivateMode = false
                updateModeTabs(false)
                // Reached when the starting mode was private and its list is now empty. TabManager
                // goes to normal mode and selects the index stored under KEY_TAB_INDEX_SWITCH, or
                // adds a blank tab at 0 when the normal list is empty or the index is still
                // negative.
                var i: Int = MmkvStore.getInt("KEY_TAB_INDEX_SWITCH", 0)
                if (i == -1) {
                    i = 0
                }
                TabManager.switchMode(false)
                if (TabManager.getTabs(false).size <= 0 || i < 0) {
                    TabManager.addWebTab(0, "about:blank")
                } else {
                    TabManager.selectTab(i, null)
                }
            } else {
                // Normal mode has no tabs left, so a blank tab is added.
                viewModel.isPrivateMode = false
                TabManager.addWebTab(0, "about:blank")
            }
            // finish() is inside the try, so a throw from TabManager leaves the activity open;
            // super.onBackPressed is never called.
            finish()
        } catch (unused: Throwable) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // super.onDestroy runs first, and any error while recycling is ignored so destruction
            // still completes.
            for (obj in bitmapCache.values) {
                if (obj != null) {
                    obj?.recycle()
                }
            }
            this.defaultHomeBitmap?.recycle()
        } catch (unused: Throwable) {
        }
    }

    // Highlights either the normal or the no-trace mode label.
    fun updateModeTabs(privateMode: Boolean) {
        // true marks the no-trace label as selected and the normal label as plain; false does the
        // reverse.
        if (privateMode) {
            binding.tvNormal.setBackgroundResource(R.color.page_background)
            binding.tvNormal.setTextColor(getColor(R.color.tab_switch_unselected_text))
            binding.tvNotrace.setBackgroundResource(R.drawable.tab_switch_selected_bg)
            binding.tvNotrace.setTextColor(getColor(R.color.tab_switch_selected_text))
            return
        }
        binding.tvNotrace.setBackgroundResource(R.color.page_background)
        binding.tvNormal.setTextColor(getColor(R.color.tab_switch_selected_text))
        binding.tvNormal.setBackgroundResource(R.drawable.tab_switch_selected_bg)
        binding.tvNotrace.setTextColor(getColor(R.color.tab_switch_unselected_text))
    }
}
