/* Stand-in for Firebase's executor qualifier annotation @UiThread (firebase-annotations); not the SDK. */
package com.google.firebase.annotations.concurrent

/** Qualifies the executor of the UiThread kind. */
@Retention(AnnotationRetention.RUNTIME)
annotation class UiThread
