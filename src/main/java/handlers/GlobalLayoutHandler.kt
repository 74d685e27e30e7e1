package handlers

import android.view.ViewTreeObserver
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity

/**
 * Runs once, after the tab list's first layout: scrolls to the last card (the current tab, which
 * SwitchVM puts last), starts the cards' fade-in and stops listening.
 */
class GlobalLayoutHandler(private val activity: SwitchTabActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val list = activity.binding.recyclerView
        list.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val count = list.adapter?.itemCount ?: 0
        if (count > 0) list.scrollToPosition(count - 1)
        list.scheduleLayoutAnimation()
    }
}
