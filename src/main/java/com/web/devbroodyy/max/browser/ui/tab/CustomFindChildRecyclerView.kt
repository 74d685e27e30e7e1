/*
 * Overrides RecyclerView's child hit test so that, where children overlap at a point, the one with
 * the greatest elevation is reported.
 */
package com.web.devbroodyy.max.browser.ui.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomFindChildRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs, 0) {
    // Among the children under the point, picks the one with the highest elevation.
    override fun findChildViewUnder(x: Float, y: Float): View? {
        var underView: View? = null
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)

            // Only a strictly higher elevation replaces the current pick. The scan runs from the
            // last child down, so on a tie the higher index wins: children 2 and 0 at equal
            // elevation give 2.
            if (underView == null || underView.elevation < view.elevation) {
                val translationX = view.translationX
                val translationY = view.translationY
                // Bounds include translation and the edges count as inside; scale and rotation are
                // not applied.
                if (x >= view.left + translationX
                    && x <= view.right + translationX
                    && y >= view.top + translationY
                    && y <= view.bottom + translationY
                ) {
                    underView = view
                }
            }
        }
        return underView
    }
}
