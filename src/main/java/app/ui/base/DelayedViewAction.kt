/*
 * A Runnable that, when run, applies one view action picked by an integer code: it expands the
 * parent's bottom sheet, sets the parent's background, or shows the soft keyboard for the view.
 */
package app.ui.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.web.devbroodyy.max.browser.R

/**
 * 延迟执行 View 操作的 Runnable
 *
 * @property view 目标 View
 * @property action 操作类型：0=设置 peekHeight 并展开父布局的 BottomSheet, 1=弹出键盘, 2=展开 BottomSheet 并设置父布局背景, 3=设置父布局背景, 其他=弹出键盘
 */
class DelayedViewAction(private val view: View, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // Codes 0, 2 and 3 require the view's parent to be a View, and code 0 also needs
            // CoordinatorLayout params; otherwise the casts throw ClassCastException.
            0 -> { val p = view.parent as View
                val params = p.layoutParams
                    // The peek height is taken from measuredHeight at run time, so a view measured
                    // at 600 px peeks 600 px and then expands.
                    ; (params as CoordinatorLayout.LayoutParams).behavior.let {if (it is BottomSheetBehavior<*>) { val b = it as BottomSheetBehavior<*>; b.setPeekHeight(view.measuredHeight); b.setState(BottomSheetBehavior.STATE_EXPANDED) }}
            }
            // Code 1 asserts a non-null InputMethodManager and uses SHOW_IMPLICIT, while unknown
            // codes fall through to the cast lookup with flag 0.
            1 -> ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            2 -> { val p = view.parent as View
                BottomSheetBehavior.from(p).setState(BottomSheetBehavior.STATE_EXPANDED)
                p.setBackgroundResource(R.drawable.shape_b3_grey_full)
            }
            3 -> { val p = view.parent as View
                p.setBackgroundResource(R.drawable.shape_b3_grey_full)
            }
            else -> (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
        }
    }
}
