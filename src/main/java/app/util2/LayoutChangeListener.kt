/*
 * Runs on each global layout pass, with behaviour chosen by kind. Kind 0 derives the soft keyboard
 * height of a window and reports it to a listener only when it changes. The last reported value is
 * kept in an IntArray.
 */
package app.util2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import app.display.DateUtils
import app.keyboard.KeyboardListener

class LayoutChangeListener(
  val source: Any?,
  val target: Any?,
  val extra: Any?,
  val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    when (kind) {
      // Reports changes of the soft input height of a window
      0 -> {
        val root = (source as Window).decorView
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        // This is the height of the window hidden below the visible frame: bars alone, or bars
        // plus the keyboard.
        val navBarHeight = root.bottom - frame.bottom
        var appliedInset = 0
        // For decor bottom 2400, frame bottom 1500 and bars summing to 200, the gap of 900 counts
        // as a keyboard. With a baseline of 100, 800 is applied.
        if (navBarHeight > DateUtils.statusBarHeight() + DateUtils.navBarHeight()) {
          appliedInset = navBarHeight - KeyboardState.lastKeyboardHeight
        } else {
          // A small gap is recorded as the baseline that is subtracted when a keyboard later
          // appears.
          KeyboardState.lastKeyboardHeight = navBarHeight
        }
        val appliedState = target as IntArray
        // Element 0 holds the last reported inset, so repeated layouts with the same height do not
        // call the listener.
        if (appliedState[0].toInt() != appliedInset) {
          val callback = extra as KeyboardListener
          callback.onKeyboardChanged(appliedInset)
          appliedState[0] = appliedInset
        }
      }
      else -> com.applovin.impl.z0_2.a(source as com.applovin.impl.z0_2, target as View, extra as FrameLayout)
    }
  }
}
