/*
 * Syncs the bottom bar's forward button with the current tab's history, treating a missing tab or
 * WebView as having no forward entry, then after 100 ms hides the progress bar unless the activity
 * is detached, destroyed or finishing.
 */
package app.browser.actions

import android.view.View
import app.settings.TabManager
import com.web.devbroodyy.max.browser.databinding.FragmentWebBinding
import kotlinx.coroutines.delay

suspend fun delayedForwardStateUpdate(fragment: WebFragment) {
    val binding = fragment.binding

    val canGoForward = TabManager.currentTab?.webView?.canGoForward() ?: false
    binding.bottomNaviBar.setForwardEnabled(canGoForward)

    delay(100L)

    val activity = fragment.activity ?: return
    if (activity.isDestroyed || activity.isFinishing) return

    (fragment.viewBinding!! as FragmentWebBinding).progressBar.visibility = View.GONE
}
