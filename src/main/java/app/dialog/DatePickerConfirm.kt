package app.dialog

import android.view.View
import com.google.android.material.R
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * The date picker's confirm step under the name ClickHandler kind 7 calls: the picker closes and its
 * positive-button listeners run through the picker's own confirm button.
 */
fun MaterialDatePicker<*>.d() {
    val confirm = view?.findViewById<View>(R.id.confirm_button)
    if (confirm != null) confirm.performClick() else dismissAllowingStateLoss()
}
