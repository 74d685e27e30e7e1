package com.web.devbroodyy.max.browser.ui.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import searchui.TagAdapter

/**
 * The search page's list taps, by [kind]: 13 a domain chip over the input (its text, say "www.",
 * goes in at the cursor; the chip list hands over the tapped view), 14 a suggestion under the
 * input (the word is searched at once and kept in the history).
 */
class SearchItemClick(private val kind: Int, private val activity: SearchActivity, private val adapter: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            13 -> {
                val view = p1 as? View ?: return
                val list = view.parent as? RecyclerView ?: return
                val position = list.getChildAdapterPosition(view)
                val chips = adapter as? TagAdapter ?: return
                if (position == RecyclerView.NO_POSITION || position >= chips.itemCount) return
                val input = activity.binding().searchInputBar.binding.input
                val start = input.selectionStart.coerceAtLeast(0)
                val end = input.selectionEnd.coerceAtLeast(start)
                input.text.replace(start, end, chips.getItem(position))
            }
            else -> {
                val word = p1 as? String ?: return
                activity.lastQuery = word
                activity.submitResult(word, true)
            }
        }
    }
}

/** The search page's delayed task ([kind] 15): focuses the input and opens the keyboard. */
class SearchRunnable(private val activity: SearchActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val input = activity.binding().searchInputBar.binding.input
        input.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
