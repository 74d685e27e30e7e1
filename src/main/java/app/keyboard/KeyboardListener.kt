package app.keyboard

/**
 * Told by AppUtils.addKeyboardListener each time the soft keyboard height changes; 0 means the
 * keyboard closed.
 */
fun interface KeyboardListener {
    fun onKeyboardChanged(height: Int)
}
