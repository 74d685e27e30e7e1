/*
 * Builds the sheet's view in code, without a layout file: a vertical column holding one text
 * entry, padded from 16 dp converted to pixels for the current screen density.
 */
package app.shortvideo

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.web.devbroodyy.max.browser.R

/**
 * The "more" sheet of a short-video page. Choosing its entry calls [listener] and closes the
 * sheet.
 */
class ShortMenuSheet : BottomSheetDialogFragment() {

    var listener: ((Any?) -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // On a density-2 screen 16 dp becomes 32 px, so the column gets 16 px top and bottom and
        // the entry 32 px on each side.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(0, pad / 2, 0, pad / 2)
        val entry = TextView(context)
        entry.setText(R.string.short_menu_not_interested)
        entry.gravity = Gravity.CENTER_VERTICAL
        entry.setPadding(pad, pad, pad, pad)
        entry.setOnClickListener {
            listener?.invoke(it)
            // Allows dismissal even after the host has saved its state, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
        root.addView(entry, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    companion object {
        const val TAG = "ShortMenuSheet"
    }
}
