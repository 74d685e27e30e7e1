package app.dialog

import com.google.android.material.datepicker.MaterialDatePicker

/**
 * The date picker's confirm step under the name ClickHandler kind 7 calls: the picker closes and its
 * positive-button listeners run through the library's own dismiss path.
 */
fun MaterialDatePicker<*>.d() {
    dismissAllowingStateLoss()
}
