package com.web.devbroodyy.max.browser.ui.drama

import android.view.View

/**
 * The drama player's delayed task (kind 26, the only one): hides the playback controls after
 * they have shown for a while without a touch.
 */
class ControlsHideRunnable(private val activity: DramaDetailActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishingOrDestroyed()) return
        activity.controlsVisible = false
        activity.binding.controlsGroup.visibility = View.GONE
    }
}
