package viewinsets

import android.view.View

/** Applies the window insets ([InsetsSnapshot]) a view receives and returns what is left for its children. */
fun interface ApplyInsetsListener {
    fun onApplyWindowInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot
}
