/*
 * Drives the drama search screen from DramaSearchVM's LiveData. onCreated wires the field, buttons
 * and result list. onViewReady subscribes to the panel flag, results, keyword, loading flag, and
 * recent and hot words, then runs a first search when the screen opened with text. The panel flag
 * switches between the results and the recent and hot panels.
 */
package com.web.devbroodyy.max.browser.ui.drama

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.drama.DramaHistoryAdapter
import app.startup2.ActionInvoker
import app.ui.base.BaseActivity
import app.ui.handlers.ActionClickListener
import com.web.devbroodyy.max.browser.databinding.ActivityDramaSearchBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaHotBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaSearchRecentBinding
import history.FocusChangeListener

/**
 * The drama search screen: a search field (prefilled from the `init_text` extra), the recent
 * searches as chips, the hot words, and the matching dramas; a result opens DramaDetailActivity.
 */
class DramaSearchActivity : BaseActivity<ActivityDramaSearchBinding, DramaSearchVM>() {

    private val resultAdapter = DramaHistoryAdapter()

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { finish() }
        // Set before the listeners are attached; a missing extra gives an empty field.
        binding.searchInput.setText(intent.getStringExtra(KEY_INIT_TEXT).orEmpty())
        binding.searchInput.onFocusChangeListener = FocusChangeListener(this, 1)
        binding.searchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                submit()
                true
            } else {
                false
            }
        }
        binding.searchButton.setOnClickListener { submit() }
        binding.clearButton.setOnClickListener { viewModel.clearRecent() }
        binding.resultList.layoutManager = LinearLayoutManager(this)
        resultAdapter.onItemClick = { play ->
            val intent = Intent(this, DramaDetailActivity::class.java)
            intent.putExtra("PLAY_ENTITY", play)
            startActivity(intent)
        }
        binding.resultList.adapter = resultAdapter
        // Pull to refresh calls search() again.
        binding.refreshLayout.setOnRefreshListener { viewModel.search() }
    }

    override fun onViewReady() {
        viewModel.panelState().observe(this) { showResults ->
            binding.refreshLayout.visibility = if (showResults) View.VISIBLE else View.GONE
            binding.historyLayout.visibility = if (showResults) View.GONE else View.VISIBLE
            binding.hotLayout.visibility = if (showResults) View.GONE else View.VISIBLE
            binding.tagContainer.visibility = if (showResults) View.GONE else View.VISIBLE
            // Leaving results mode also hides the no-results text, which only the results observer
            // turns on.
            if (!showResults) binding.emptyText.visibility = View.GONE
        }
        viewModel.results.observe(this) { list ->
            resultAdapter.submitList(list)
            val searched = viewModel.panelState().value == true
            // The no-results text shows only when the results view is active and the list is
            // empty.
            binding.emptyText.visibility = if (searched && list.isEmpty()) View.VISIBLE else View.GONE
        }
        // The field is rewritten only when the keyword differs, so echoing typed text back does
        // not reset the text and cursor.
        viewModel.keyword().observe(this) { word ->
            if (word != binding.searchInput.text.toString()) binding.searchInput.setText(word)
        }
        viewModel.isLoading.observe(this) { binding.refreshLayout.isRefreshing = it }
        // Each emission rebuilds the chip row from scratch; the clear button shows only while
        // there are recent words.
        viewModel.recentWords.observe(this) { words ->
            binding.tagContainer.removeAllViews()
            val inflater = LayoutInflater.from(this)
            for (word in words) {
                val chip = ItemDramaSearchRecentBinding.inflate(inflater, binding.tagContainer, false)
                chip.textView.text = word
                chip.root.setOnClickListener(ActionClickListener(5, this, word))
                binding.tagContainer.addView(chip.root)
            }
            binding.clearButton.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
        }
        // Hot words are rebuilt the same way, and each row uses the same click action as a recent
        // chip.
        viewModel.hotWords.observe(this) { words ->
            binding.hotLayout.removeAllViews()
            val inflater = LayoutInflater.from(this)
            for (word in words) {
                val row = ItemDramaHotBinding.inflate(inflater, binding.hotLayout, false)
                row.rootView.text = word
                row.root.setOnClickListener(ActionClickListener(5, this, word))
                binding.hotLayout.addView(row.root)
            }
        }
        ActionInvoker(this, 26).invoke()
        // The field holds the init_text extra here, so a screen opened with words searches them at
        // once; blank text starts no search.
        val initText = binding.searchInput.text.toString()
        if (initText.isNotBlank()) {
            viewModel.keyword().value = initText
            viewModel.search()
        }
    }

    /** Searches the typed words and hides the keyboard. */
    private fun submit() {
        // The keyword is set before search() runs, as at startup, and the keyboard is hidden and
        // focus cleared first.
        viewModel.keyword().value = binding.searchInput.text.toString()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
        binding.searchInput.clearFocus()
        viewModel.search()
    }

    companion object {
        /** The words to search at once (empty opens the recent and hot panel). */
        const val KEY_INIT_TEXT = "init_text"
    }
}
