package Pa

import android.content.Context
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/** The home view that owns a shortcut grid, and the context that opens its shortcuts. */
class WebHomeRef(@JvmField val host: Context, @JvmField val homeView: WebHomeView)
