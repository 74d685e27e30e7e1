/*
 * Shows a full-screen pager of photos whose paths come from the shared pendingPaths list.
 * onCreated sets the black navigation bar and wires back, delete and share to PhotoOpenClickAction
 * indices 0 to 2. It also attaches the page listener and the adapter, and closes the viewer on any
 * DeleteFilesEvent. onViewReady then needs that adapter: it requires a "data" extra, loads the
 * pager, jumps to the requested position and records currentFile. deleteCurrent acts on that
 * recorded file.
 */
package com.web.devbroodyy.max.browser.file

import android.os.Bundle
import android.view.WindowManager
import app.ui.base.BaseActivity
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityPhotoOpenBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics3.DeleteFilesEvent
import filemodel.CacheEntry
import fileview.AdValueStore
import fileview.PageChangeListener
import fileview.PhotoOpenClickAction
import viewext.setClickListener
import windowext.applyWindowInsets
import java.io.File
import androidx.lifecycle.lifecycleScope
import app.browser.work.deleteEntry
import app.startup2.ObserverDispatcher
import events.PhotoDeletedEvent

class PhotoOpenActivity : BaseActivity<ActivityPhotoOpenBinding, SimpleViewModel>() {

    /**
     * Holds the "data" extra only; the pages themselves come from pendingPaths.
     */
    @JvmField
    var photoData: CacheEntry? = null
    /**
     * Assigned in onCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AdValueStore

    /** The photo on screen. */
    var currentFile: File? = null

    /** Deletes the photo on screen as the file lists do (cleanCache, SuspendTask kind 0) and drops its page (ObserverDispatcher kind 3). */
    fun deleteCurrent() {
        // With no recorded photo, deleting does nothing.
        val file = currentFile ?: return
        lifecycleScope.deleteEntry(CacheEntry(file.path)) { ObserverDispatcher(this, 3).onChanged(PhotoDeletedEvent(file.path)) }
    }

    companion object {
        // Paths of the photos shown in the pager.
        @JvmField
        var pendingPaths: ArrayList<String> = ArrayList()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        val barColor = getColor(R.color.black)
        val currentWindow = window
        // The navigation bar colour only takes effect when the window draws the system bar
        // backgrounds.
        currentWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        currentWindow.navigationBarColor = barColor
        window.applyWindowInsets()

        binding.apply {
            ivBack.setClickListener(PhotoOpenClickAction(this@PhotoOpenActivity, 0))

            ivDelete.setClickListener(PhotoOpenClickAction(this@PhotoOpenActivity, 1))

            ivShare.setClickListener(PhotoOpenClickAction(this@PhotoOpenActivity, 2))

            viewPager.registerOnPageChangeCallback(PageChangeListener(this@PhotoOpenActivity))

            adapter = AdValueStore(this@PhotoOpenActivity)
            viewPager.adapter = adapter

            // The payload is ignored, and the observer stops with this activity's lifecycle.
            LiveEventBus.get<Any>(DeleteFilesEvent::class.java.name).observe(this@PhotoOpenActivity) {
                this@PhotoOpenActivity.finish()
            }
        }
    }

    override fun onViewReady() {
        // A missing extra gives 0; -1 leaves the pager where it is.
        val tempView = intent.getIntExtra("currentPosition", 0)
        val data = intent.getSerializableExtra("data")
        if (data == null) {
            finish()
            return
        }
        // Any other Serializable type here fails the cast with ClassCastException.
        photoData = data as CacheEntry
        // Order is kept, so page i shows pendingPaths[i].
        val list = pendingPaths.map { path -> File(path) }
        adapter.submitList(list)
        if (tempView != -1) {
            // false jumps straight to the page without a scroll animation.
            binding.viewPager.setCurrentItem(tempView, false)
        }
        // getOrNull yields null instead of throwing when the pager index is past the end of the
        // list, e.g. an empty list.
        currentFile = list.getOrNull(binding.viewPager.currentItem)
        // Nothing to show: the viewer closes.
        if (adapter.currentList.isEmpty()) finish()
    }
}
