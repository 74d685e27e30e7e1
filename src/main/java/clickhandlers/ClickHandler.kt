package clickhandlers

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * A click action that needs no owner; [kind] picks it: 4 closes the screen the view is on (the
 * search screen's dimmed top area).
 */
class ClickHandler(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> activityOf(view)?.finish()
        }
    }

    private fun activityOf(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
