package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import app.settings.TabManager
import android.view.View
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutBottomNaviBarBinding

/**
 * The browser's bottom bar: back, forward, home, tabs and menu.
 */
class BottomNaviBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutBottomNaviBarBinding = LayoutBottomNaviBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The bar's click handler; it gets the clicked view and the button's index: 0 back,
     * 1 forward, 2 home, 3 tabs, 4 menu, 5 the extra entry.
     */
    private var action: Any? = null

    init {
        val buttons = listOf(binding.tabIcon1, binding.tabIcon2, binding.tabIcon3, binding.tabIcon4, binding.tabIcon5, binding.tabIcon6)
        buttons.forEachIndexed { index, button ->
            button.setOnClickListener { fireAction(action, it, index) }
        }
        binding.tabContainer.setOnClickListener { fireAction(action, it, 3) }
    }

    fun setAction(action: Any?) {
        this.action = action
    }

    /** Shows the number of open tabs. */
    fun setTabCount(count: String) {
        binding.tabLabel.text = count
    }

    /** Enables the forward button (dimmed when the page cannot go forward). */
    fun setForwardEnabled(enabled: Boolean) {
        binding.tabIcon2.isEnabled = enabled
        binding.tabIcon2.alpha = if (enabled) 1f else 0.4f
    }

    /** Brings back and forward up to date with the current tab's page. */
    fun updateState() {
        val webView = TabManager.browserTab?.webView
        setForwardEnabled(webView?.canGoForward() ?: false)
        setTabCount(TabManager.tabCount().toString())
        visibility = View.VISIBLE
    }

    /** Set once the bar has opened the tab switcher (ActionRunner kinds 8 and 9). */
    var tabsOpened: Boolean = false

    /** A guard while the tab thumbnail is captured before the tab list opens: cleared on tap, set back once the list opened or the capture failed. */
    var navigating: Boolean = true
}
