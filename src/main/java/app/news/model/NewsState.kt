package app.news.model

/** Which layout a news category page shows. */
enum class NewsState {
    LOADING,
    EMPTY,
    NO_NETWORK,
    CONTENT,
}
