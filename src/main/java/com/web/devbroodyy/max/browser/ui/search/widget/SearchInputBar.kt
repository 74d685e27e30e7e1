package com.web.devbroodyy.max.browser.ui.search.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.web.devbroodyy.max.browser.ui.web.widget.fireAction
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.web.devbroodyy.max.browser.databinding.LayoutSearchInputBinding

/**
 * The search screen's input bar.
 */
class SearchInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutSearchInputBinding =
        LayoutSearchInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The search screen's handler; it gets an event and the input text: 0 the text changed,
     * 1 search the text, 2 back, 3 scan, 4 voice.
     */
    private var searchCallback: Any? = null

    /**
     * The button state: 0 empty input (voice), 1 typing (clear), 2 searching (search). The scan
     * button keeps the visibility that the page gives it (the search page hides it).
     */
    var action: Int = 0
        private set

    init {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                setAction(if (text.isEmpty()) 0 else 1)
                fireAction(searchCallback, 0, text)
            }
        })
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                startSearch()
                true
            } else {
                false
            }
        }
        binding.clearButton.setOnClickListener { binding.input.setText("") }
        binding.searchButton.setOnClickListener { startSearch() }
        binding.backButton.setOnClickListener { fireAction(searchCallback, 2, binding.input.text.toString()) }
        binding.scanButton.setOnClickListener { fireAction(searchCallback, 3, binding.input.text.toString()) }
        binding.voiceButton.setOnClickListener { fireAction(searchCallback, 4, binding.input.text.toString()) }
    }

    fun setSearchCallback(callback: Any?) {
        searchCallback = callback
    }

    /** Shows the buttons of [state] (see [action]). */
    fun setAction(state: Int) {
        action = state
        binding.clearButton.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.searchButton.visibility = if (state == 2 || state == 1) View.VISIBLE else View.GONE
        binding.voiceButton.visibility = if (state == 0) View.VISIBLE else View.GONE
        binding.hintText.visibility = if (binding.input.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** Puts [word] in the input, selected, so typing replaces it. */
    fun setSelectWord(word: String) {
        binding.input.setText(word)
        binding.input.selectAll()
        binding.input.requestFocus()
    }

    fun setInputText(text: String) {
        binding.input.setText(text)
        binding.input.setSelection(text.length)
    }

    /** Searches the input's text. */
    fun startSearch() {
        hideKeyboard()
        fireAction(searchCallback, 1, binding.input.text.toString())
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.input.windowToken, 0)
        binding.input.clearFocus()
    }
}
