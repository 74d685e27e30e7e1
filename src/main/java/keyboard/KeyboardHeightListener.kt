package keyboard

/** Told the soft keyboard's height in pixels (0 when hidden). */
interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(height: Int)
}
