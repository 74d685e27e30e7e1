package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutTopNaviBarBinding

/**
 * The browser's top bar: address, tab count and navigation buttons.
 */
class TopNaviBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutTopNaviBarBinding = LayoutTopNaviBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The bar's click handler (WebFragment's PlaylistAdapter kind 4); it gets the clicked view and
     * 0 back, 1 scan (the binding's forwardButton is the layout's scan_button), 2 home, 3 menu,
     * 4 tabs, 5 the address.
     */
    private var action: Any? = null

    init {
        binding.backButton.setOnClickListener { fireAction(action, it, 0) }
        binding.forwardButton.setOnClickListener { fireAction(action, it, 1) }
        binding.homeButton.setOnClickListener { fireAction(action, it, 2) }
        binding.menuButton.setOnClickListener { fireAction(action, it, 3) }
        binding.tabsContainer.setOnClickListener { fireAction(action, it, 4) }
        binding.urlContainer.setOnClickListener { fireAction(action, it, 5) }
    }

    fun setAction(action: Any?) {
        this.action = action
    }

    /** Shows the number of open tabs. */
    fun setTabCount(count: String) {
        binding.tabCountText.text = count
    }

    /** Shows the page's title (or its address). */
    fun setTitle(title: String) {
        binding.titleText.text = title
        binding.urlText.text = title
    }

    /** Clears the blocked-count line when the screen shows again; the page's title stays. */
    fun reset() {
        currentProgress = 0L
        invalidate()
    }

    /**
     * The page's blocked ads plus trackers (DelayedNaviBarUpdate, from BrowserWebClient.restartStatsJob),
     * drawn as a thin line along the bar's bottom edge, one percent of its width each (up to 99).
     */
    var currentProgress: Long = 0L

    /** Set when [currentProgress] changed since the line was last drawn. */
    var needsRedraw: Boolean = false

    private val progressPaint = android.graphics.Paint().apply { color = 0xFF2F6BFF.toInt() }

    /** Redraws the line if [currentProgress] changed. */
    fun applyProgress() {
        if (!needsRedraw) return
        needsRedraw = false
        invalidate()
    }

    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        super.dispatchDraw(canvas)
        val progress = currentProgress.coerceIn(0L, 99L)
        if (progress in 1L..99L) {
            val lineHeight = 2 * resources.displayMetrics.density
            canvas.drawRect(0f, height - lineHeight, width * progress / 100f, height.toFloat(), progressPaint)
        }
    }

    /** Set once the bar has opened the tab switcher (ActionRunner kinds 8 and 9). */
    var tabsOpened: Boolean = false
}
