package insets

import android.view.View

/** Applies window insets to a view and returns what is left for its children. */
interface InsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsHolder): WindowInsetsHolder
}
