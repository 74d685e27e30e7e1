package app.recommend.data

/** A group of recommended websites, listed in the category column. */
class WebsiteCategory(
    val id: Long?,
    val name: String?,
    val icon: String?,
)
