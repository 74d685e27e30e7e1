package app.clean

import com.web.devbroodyy.max.browser.ui.mine.TestActivity

/**
 * The test screen's UMP consent information (its "reset consent" button, TestActivityClickListener
 * kind 24), fetched when first read: DeeplinkCallback kind 3.
 */
val TestActivity.deferredHelper: Lazy<Any?>
    get() = lazy(DeeplinkCallback(this, 3))
