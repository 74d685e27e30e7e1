package com.web.devbroodyy.max.browser.ui.web.widget

import android.content.Context
import android.view.View
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutFakeSearchInputBinding

/**
 * The search box on the home page, which opens the search screen when touched.
 */
class FakeSearchInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutFakeSearchInputBinding = LayoutFakeSearchInputBinding.inflate(LayoutInflater.from(context), this, true)

    /** Takes a search typed or spoken elsewhere (the voice search submits the recognised text). */
    fun interface SearchListener {
        fun onSearch(text: String)
    }

    var listener: SearchListener? = null

    /** Opens the search page on a tap; the handler gets the tapped view. */
    private var searchCallback: Any? = null

    init {
        binding.inputContainer.setOnClickListener { fireAction(searchCallback, it) }
    }

    fun setSearchCallback(callback: Any?) {
        searchCallback = callback
    }

    /** Back to the plain hint, as when the home page shows again. */
    fun reset() {
        binding.hintLayout.visibility = View.VISIBLE
    }
}
