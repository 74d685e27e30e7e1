package windowext

import android.view.Window
import androidx.core.view.WindowCompat

/** Lays the window's content out inside the system bars (status and navigation bar insets). */
fun Window.applyWindowInsets() {
    WindowCompat.setDecorFitsSystemWindows(this, true)
}
