package handlers

import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity

/**
 * The lift of the card being dragged or swiped in the tab switcher: [elevation] is given to the
 * card while it moves (SwipeCallback) and taken back when it is released.
 */
class CacheEntry(val activity: SwitchTabActivity) {
    var elevation: Float = 0f
}
