package app.news.item

/**
 * One promotion position from /api-v8/setup/promotionPosition/seek (PromotionPositionResponse.list).
 * No caller reads its keys yet, so it has no fields.
 */
class NewsItem
