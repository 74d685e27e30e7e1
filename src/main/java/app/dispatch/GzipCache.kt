package app.dispatch

import app.util2.MmkvStore

/** Caches results in the key-value store: values as they are, lists and objects as JSON. */
object GzipCache {
    @JvmStatic
    fun put(value: Any?, key: String) = MmkvStore.put(value, key)

    @JvmStatic
    fun putJson(value: Any, key: String) = MmkvStore.putJson(value, key)
}
