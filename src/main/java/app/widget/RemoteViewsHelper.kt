package app.widget

import android.widget.RemoteViews

/** The system style of a push's collapsed view (RemoteViewStyler), as the private push names it. */
object RemoteViewsHelper {
    @JvmStatic
    fun applySystemStyle(views: RemoteViews) = RemoteViewStyler.applyCompactStyle(views)
}
