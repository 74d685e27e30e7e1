package com.web.devbroodyy.max.browser.ui.tab

import android.view.animation.Animation
import app.settings.TabManager

/**
 * The tab list's fade-in ([kind] 2): once the tabs have faded in, the current tab is scrolled
 * into view.
 */
class TabListAnimationListener(private val activity: SwitchTabActivity, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val list = activity.binding.recyclerView
        val count = list.adapter?.itemCount ?: 0
        val index = TabManager.currentIndex
        if (index in 0 until count) list.scrollToPosition(index)
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
