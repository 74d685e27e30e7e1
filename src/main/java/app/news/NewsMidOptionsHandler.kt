package app.news

import android.widget.PopupWindow

/**
 * The options menu of a news recommendation (turn off related, refresh the feed, more from the
 * source), shown in [popup]: each option closes it (MultiActionLambda case 21).
 */
class NewsMidOptionsHandler(private val popup: PopupWindow?) {

    /** Closes the menu. */
    fun close() {
        popup?.dismiss()
    }
}
