/* Stand-in for Firebase's executor qualifier annotation @Background (firebase-annotations); not the SDK. */
package com.google.firebase.annotations.concurrent

/** Qualifies the executor of the Background kind. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Background
