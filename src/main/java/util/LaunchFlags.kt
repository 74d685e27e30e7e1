package util

import app.util2.MmkvStore

/** Start flags: whether the first-run guide (StartNextActivity) was shown, and the launch gate. */
object LaunchFlags {
    const val KEY_GUIDE_SHOWN = "KEY_START_GUIDE_SHOWN"

    /** Set once the splash has handed over (after the app-open ad, or without one). */
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isGuideShown(): Boolean = MmkvStore.getBoolean(KEY_GUIDE_SHOWN, false)

    @JvmStatic
    fun setGuideShown() {
        MmkvStore.put(true, KEY_GUIDE_SHOWN)
    }
}
