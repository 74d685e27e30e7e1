/* Stand-in for Firebase Performance's PerfMetric proto message (firebase-perf); not the SDK. */
package com.google.firebase.perf.v1

/** A performance metric message; it carries no fields here, so it serialises to no bytes. */
class PerfMetric {
    fun toByteArray(): ByteArray = ByteArray(0)
}
