package shortplay

/** The drama tab's home categories, in tab order. */
enum class HomeType {
    RECOMMEND,
    POPULAR,
    NEW,
    CATEGORY
}
