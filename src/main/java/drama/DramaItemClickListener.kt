package drama

import android.view.View
import app.ui.handlers.ActionClickListener

/**
 * A tap on a drama history row's icon: the history adapter's item-click action runs for [item]
 * (as ActionClickListener case 6 does for the row).
 */
class DramaItemClickListener(
    private val adapter: Any,
    private val item: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = ActionClickListener(6, adapter, item).onClick(view)
}
