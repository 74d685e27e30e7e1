// Stand-in for the Firebase sessions SDK's stored preferences (an obfuscated DataStore
// Preferences of Firebase's own, which can't be had here): only what the app calls.
package I0

/** A snapshot of stored preferences; [c] reads one value by its key (null when unset). */
open class b_2(private val values: Map<Any?, Any?> = emptyMap()) {
    open fun c(key: Any?): Any? = values[key]
}
