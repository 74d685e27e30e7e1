// Stand-in for Firebase Remote Config (the SDK and its server cannot be had here): no value is
// ever fetched, so every key reads as the SDK's static default for a missing key.
package com.google.firebase.remoteconfig

/** The app's remote config: only the members the app calls. */
class FirebaseRemoteConfig private constructor() {

    /** The remote value of [key]; "" when none was fetched, as in the SDK. */
    fun getString(key: String): String = ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
