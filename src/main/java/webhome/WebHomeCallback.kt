package webhome

import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/** The home view that the shortcut grid's drag callback and adapter report back to. */
class WebHomeCallback(@JvmField val owner: Any) {

    val homeView: WebHomeView
        get() = owner as WebHomeView
}
