package app.news.model

/** The state of the news detail page's web page. */
enum class DetailLoadState {
    LOADING,
    FAIL,
    NO_INTERNET,
    SUCCESS,
}
