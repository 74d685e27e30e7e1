package app.logging

import android.util.Log

/** Logs what the realtime-config connection does (the Firebase Remote Config stand-in has no server). */
open class RequestLogger(private val tag: String = "RealtimeConfig") {
    open fun log(message: String) {
        Log.d(tag, message)
    }
}
