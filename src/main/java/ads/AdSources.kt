package ads

/** Where AdManager.showInsertAd takes its ad from. */
enum class InsertAdSource {
    DEFAULT,
    OPEN,
    NATIVE
}

/** Where AdManager.showOpenAd takes its ad from. */
enum class OpenAdSource {
    DEFAULT,
    INTERSTITIAL,
    NATIVE
}

/** Where AdManager.showRewardAd takes its ad from. */
enum class RewardAdSource {
    DEFAULT,
    INTERSTITIAL
}

/** Which banner slot a preload fills. */
enum class AdSwitchType {
    DEFAULT,
    SHORT
}

/** Which native slot a preload fills. */
typealias NativeSwitchType = AdSwitchType
