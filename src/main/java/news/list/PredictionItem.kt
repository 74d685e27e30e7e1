package news.list

import app.data.ListItem

/**
 * A row of a today-in-history article page: [PredictionSubclass] a paragraph,
 * newslist.PredictionHeader a heading, newslist.PredictionDate the title, [TodayHistoryItem] an ad
 * row between paragraphs.
 */
abstract class PredictionItem : ListItem
