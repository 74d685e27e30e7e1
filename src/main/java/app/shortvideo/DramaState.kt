package app.shortvideo

import app.startup2.ActivityBackCallback

/**
 * What a screen does on back, for an ActivityBackCallback of mode 1 (which hands itself over, so
 * the action can also disable it).
 */
fun interface DramaState {
    fun invoke(callback: ActivityBackCallback)
}
