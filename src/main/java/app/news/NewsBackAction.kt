package app.news

/** The today-in-history detail's "after the back ad" action (TodayHistoryDetailClickListener kind 0). */
typealias NewsBackAction = news.list.TodayHistoryDetailClickListener
