package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import android.text.TextWatcher
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutPageSearchBarBinding

/**
 * The find-in-page bar of the web page.
 */
class PageSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutPageSearchBarBinding = LayoutPageSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The find-in-page handler: it gets the action (0 find the typed text, 2 next,
     * 3 previous) and the text. The back icon closes the bar (ActionDispatcher kind 14).
     */
    private var action: Any? = null

    init {
        binding.backIcon.setOnClickListener { app.startup2.ActionDispatcher(this, 14).invoke(it) }
        binding.clearIcon.setOnClickListener { binding.searchInput.setText("") }
        // The third icon (next_button in the layout) goes to the next match.
        binding.micIcon.setOnClickListener { fireAction(action, 2, binding.searchInput.text.toString()) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                fireAction(action, 0, s?.toString() ?: "")
            }
        })
    }

    fun setAction(action: Any?) {
        this.action = action
    }

    /** The bar's handler with the screen that owns it (the find-in-page action's WebFragment), or null without one. */
    val listener: app.browser.search.SearchBarCallback?
        get() = action?.let { app.browser.search.SearchBarCallback((it as? ads.AdCallbackOwner)?.target, it) }

    /** Shows "current/total" for the matches found in the page. */
    fun setMatchResult(current: Int, total: Int) {
        binding.searchText.text = "$current/$total"
    }

    /** Same as [setMatchResult]. */
    fun updateMatches(current: Int, total: Int) = setMatchResult(current, total)

    /** Finds the typed text again, in the page of the tab shown now (the bars' refresh, a tab mode change). */
    fun updateState() {
        fireAction(action, 0, binding.searchInput.text.toString())
    }
}
