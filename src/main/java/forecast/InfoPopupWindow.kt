package forecast

import android.content.Context
import android.widget.PopupWindow

/** The weather screen's ⓘ explanation bubble; its content and size are set by the screen. */
class InfoPopupWindow(context: Context) : PopupWindow(context)
