/*
 * Runs one of two jobs chosen by kind: kind 0 puts the download button back to its idle look, and
 * any other kind slides a bar in or out by comparing the current scroll position with the last
 * one. For the slide, barState 2 and 0 are the only states from which an animation starts. It is
 * set to 1 before each 300 ms animator starts, so a repeat run while it stays 1 starts no second
 * animator. The direction flag (0 to show, 1 to hide) goes to both listeners.
 */
package app.browser.actions

import app.analytics3.EventReporter
import app.util2.AdLoader

import android.animation.ValueAnimator
import android.view.View
import com.web.devbroodyy.max.browser.R

class DownloadBarRunnable(private val fragment: WebFragment, private val kind: Int) : Runnable {
  public override fun run() {
    when (kind) {
      0 -> {
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
          // tabIndex holds the video count written by DownloadEventHandler kind 2, so the idle
          // reset runs only when no videos were counted and shortcutName is empty.
          if (fragment.shortcutName.length != 0 || fragment.tabIndex != 0) return
          fragment.binding!!.llDownload.setBackgroundResource(R.drawable.download_bar_default_bg)
          fragment.binding!!.ivDownloadIcon.setVisibility(View.VISIBLE)
          fragment.binding!!.tvDownloadCount.setVisibility(View.GONE)
          fragment.binding!!.lottieSearching.setVisibility(View.GONE)
          EventReporter.logEvent("ZB_Browser_download_Not_found", null)
        } catch (ignored: Exception) {
        }
      }
      else -> {
        val currentY = fragment.currentScrollY
        // A positive delta means the position went down since the last run. With lastScrollY 500,
        // current 380 and a threshold of 50, delta is 120 > 50, so a bar in state 2 animates from
        // -barHeight to 0.
        val delta = fragment.lastScrollY - currentY
        val threshold = AdLoader.scrollThreshold
        val barHeight = fragment.barHeight
        // Show or hide the bar once the scroll distance passes the threshold
        if (delta > threshold) {
          if (fragment.barState == 2) {
            fragment.barState = 1
            val animator = ValueAnimator.ofInt(-barHeight, 0)
            animator.addUpdateListener(TopMarginAnimListener(0, fragment))
            animator.addListener(AnimatorStateListener(0, fragment))
            animator.setDuration(300L)
            animator.start()
          }
        } else if (delta < -threshold && fragment.barState == 0) {
          fragment.barState = 1
          val animator = ValueAnimator.ofInt(0, -barHeight)
          animator.addUpdateListener(TopMarginAnimListener(1, fragment))
          animator.addListener(AnimatorStateListener(1, fragment))
          animator.setDuration(300L)
          animator.start()
        }
        // Updated on every run, even when nothing animates, so delta always measures movement
        // since the previous run.
        fragment.lastScrollY = fragment.currentScrollY
      }
    }
  }
}
