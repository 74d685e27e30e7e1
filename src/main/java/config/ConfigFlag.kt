package config

import app.util2.MmkvStore

/**
 * Lazy switches of the news screens. Kind 11: preview mode, where articles open in the news mid
 * page (MMKV "uCbiwjsLVo") and the detail page uses the preview ad scenes. Other kinds are off.
 */
class ConfigFlag(val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        11 -> MmkvStore.getBoolean("uCbiwjsLVo", false)
        else -> false
    }
}
