/* Stand-in for Firebase's executor qualifier annotation @Lightweight (firebase-annotations); not the SDK. */
package com.google.firebase.annotations.concurrent

/** Qualifies the executor of the Lightweight kind. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Lightweight
