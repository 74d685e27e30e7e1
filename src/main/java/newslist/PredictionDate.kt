package newslist

/** The title row of a today-in-history article (BrowserItemViewHolder type 19 binds it). */
typealias PredictionDate = history.HistoryTitleItem
