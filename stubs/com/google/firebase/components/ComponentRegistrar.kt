/* Stand-in for Firebase's component registrar interface (firebase-components); not the SDK. */
package com.google.firebase.components

/** Declares the components a Firebase library contributes. */
interface ComponentRegistrar {
    val components: List<*>
}
