package app.util2

/** The keyboard bookkeeping (AppUtils.lastKeyboardHeight: the last gap that was not a keyboard). */
typealias KeyboardState = AppUtils
