package news.adapter

/** The settle-then-report scroll handler (ScrollTracker), under the name the home page uses. */
typealias PrefetchHelper = ScrollTracker

/** Its scroll listener (ScrollTrackerListener), under the name the home page uses. */
typealias PrefetchScrollListener = ScrollTrackerListener
