// Stand-in for Firebase Cloud Messaging's FirebaseMessaging entry point (the SDK and its server
// cannot be had here): it keeps the auto-init flag and the subscribed topics in memory; no token is
// fetched and nothing is sent.
package com.google.firebase.messaging

/** The messaging client: only the members the app calls. */
class FirebaseMessaging private constructor() {

    /** Whether the SDK may fetch a token by itself. */
    @get:JvmName("isAutoInitEnabled")
    var isAutoInitEnabled: Boolean = false

    private val topics = LinkedHashSet<String>()

    /** Subscribes this install to [topic]. */
    @Synchronized
    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
