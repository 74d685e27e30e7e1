package app.startup2

import com.web.devbroodyy.max.browser.ui.start.StartActivity

/**
 * A follow-up the splash posts after one of its animations: [kind] 1 (the texts faded in) starts
 * the loading flow; [kind] 0 (a view finished showing or hiding) starts the loading animation.
 * [visible] is the state the animation ended in. Nothing runs once the splash is closing.
 */
class CacheEntry(private val activity: StartActivity, private val visible: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (kind == 1) activity.startLoadingFlow() else activity.startLoadingAnimation()
    }
}
