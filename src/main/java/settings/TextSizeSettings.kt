package settings

import app.util2.MmkvStore

/** The text size of web and news pages, as a scale of the default (1.0 = 100 %). */
object TextSizeSettings {
    private const val KEY = "KEY_TEXT_SCALE"

    @JvmStatic
    fun getScale(): Float = MmkvStore.getFloat(KEY, 1f)

    @JvmStatic
    fun setScale(scale: Float) = MmkvStore.put(scale, KEY)
}
