package news.list

import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity

/** The body of a today-in-history article page: paragraphs, headings and ad rows. */
class TodayHistoryItemAdapter(activity: TodayHistoryDetailActivity) : TodayHistoryAdapter(activity)
