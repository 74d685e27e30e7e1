/* Stand-in for Firebase's executor qualifier annotation @Blocking (firebase-annotations); not the SDK. */
package com.google.firebase.annotations.concurrent

/** Qualifies the executor of the Blocking kind. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Blocking
