package app.drama

/** The drama history row observer under the name some files import. */
typealias DramaHistoryLiveObserver = drama.DramaHistoryLiveObserver
