// Stand-in for AndroidX Lifecycle's SavedStateHandlesProvider (internal to the library, named Y_2
// in the decompiled code, so it can't be called from the app): only what the app calls.
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/**
 * Holds the saved-state handles' state taken out of [registry] under [key]; [b] takes it out once
 * (the library's performRestore), when the owner is created.
 */
open class Y_2(private val registry: SavedStateRegistry? = null, private val key: String = KEY) {
    private var restored = false
    var restoredState: Bundle? = null
        private set

    open fun b() {
        if (restored) return
        restoredState = registry?.consumeRestoredStateForKey(key)
        restored = true
    }

    companion object {
        const val KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
    }
}
