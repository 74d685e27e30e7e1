// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the SDK and its server cannot
// be had here): a plain service that nothing binds to; no message or token ever arrives from a
// server, so onNewToken/onMessageReceived are called only by whoever hands them one.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The base of the app's push-message service: only the members the app overrides. */
abstract class FirebaseMessagingService : Service() {

    /** A new registration token for this install. */
    open fun onNewToken(token: String) {}

    /** A push message addressed to this install. */
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
