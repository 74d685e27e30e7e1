// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf): the
// app's call is executed as it is, with no performance trace recorded.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
