package app.analytics3

/** Receives the advertising-id event once it is resolved (AdIdProvider.register). */
fun interface AnalyticsListener<T> {
    fun onAdIdReady(event: T)
}
