package app.api.model

/** Today's "on this day" reply (one article), under the name the news push reads it by. */
typealias HistoryTodayResponse = CurrentHistoryResponse
