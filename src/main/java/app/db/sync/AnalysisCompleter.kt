package app.db.sync

/** Completes the future of one background task (AndroidX's CallbackToFutureAdapter.Completer), imported from this package by TaskRunnable. */
typealias AnalysisCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
