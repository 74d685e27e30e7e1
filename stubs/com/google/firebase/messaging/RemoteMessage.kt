// Stand-in for Firebase Cloud Messaging's RemoteMessage (the SDK cannot be had here): the data
// payload of one push message.
package com.google.firebase.messaging

/** One push message: its key/value data. */
class RemoteMessage(val data: Map<String, String> = emptyMap())
