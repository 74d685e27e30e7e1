// Stand-in for Firebase Remote Config (the SDK, its server and its console cannot be had here):
// a run or a test publishes values with its own call (setRemoteValues, as the console would);
// fetchAndActivate makes the published values active, and getString reads the active ones. With
// nothing published, a fetch succeeds, activates nothing, and every key reads "", as in the SDK.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The app's remote config: only the members the app calls. */
class FirebaseRemoteConfig private constructor() {
    private val published = HashMap<String, String>()
    private val active = HashMap<String, String>()

    /** The active value of [key]; "" when none was fetched, as in the SDK. */
    @Synchronized
    fun getString(key: String): String = active[key] ?: ""

    /** Fetches the published values and activates them; the result tells whether the active values changed. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val changed = active != published
        active.clear()
        active.putAll(published)
        return Tasks.forResult(changed)
    }

    /** Publishes [values] (key to value) in place of the earlier ones: the console's publish, for a run or a test. */
    @Synchronized
    fun setRemoteValues(values: Map<String, String>) {
        published.clear()
        published.putAll(values)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
