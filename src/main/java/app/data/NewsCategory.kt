package app.data

/** A news category (table news_category): one row per category_id, shown by order_num. */
class NewsCategory(
    var categoryTopId: Long,
    var categoryId: Long,
    var name: String?,
    var orderNum: Int,
    var select: Boolean,
)
