// Stand-in for Firebase Crashlytics (the SDK and its server cannot be had here): keeps the
// breadcrumb messages and recorded exceptions it is given, in memory; nothing is sent anywhere.
package com.google.firebase.crashlytics

/** The crash reporter: only the members the app calls. */
class FirebaseCrashlytics private constructor() {

    private val logs = ArrayList<String>()
    private val exceptions = ArrayList<Throwable>()

    /** Adds a breadcrumb message to the next report. */
    @Synchronized
    fun log(message: String) {
        logs.add(message)
    }

    /** Records a caught exception. */
    @Synchronized
    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
    }

    /** The breadcrumbs so far, oldest first. */
    @Synchronized
    fun loggedMessages(): List<String> = ArrayList(logs)

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
