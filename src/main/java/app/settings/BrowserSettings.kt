package app.settings

import app.util2.MmkvStore

/**
 * The browser's stored settings, read where records are written (ResetHistoryJob stamps the
 * bookmark it soft-deletes while holding them).
 */
class BrowserSettings private constructor() {
    /** Whether ads are blocked (MMKV key JSKCblHvdN, on by default). */
    val adBlockEnabled: Boolean
        get() = MmkvStore.getBoolean("JSKCblHvdN", true)

    /** Whether the video sniffer runs (MMKV key KEY_ENABLE_SNIFF). */
    val sniffEnabled: Boolean
        get() = MmkvStore.getBoolean("KEY_ENABLE_SNIFF", true)

    companion object {
        @JvmField
        val instance = BrowserSettings()
    }
}
