package dispatch

import okhttp3.Dispatcher

/** An OkHttp dispatcher that runs at most [maxRequests] calls at once (and as many per host). */
fun DispatcherQueue(maxRequests: Int): Dispatcher = Dispatcher().apply {
    this.maxRequests = maxRequests
    maxRequestsPerHost = maxRequests
}
