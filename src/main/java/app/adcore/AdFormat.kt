package app.adcore

/** The format an ad is shown in; handed by the slots to the ad entry and its click handler. */
enum class AdFormat {
    BANNER,
    NATIVE,
    INTER,
    OPEN,
    REWARD
}
