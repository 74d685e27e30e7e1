package app.info

/**
 * What a shown ad reports about itself: where it came from ([getSource]), its network, status,
 * format and the time it was shown. FragmentAdHandler implements it, forwarding to a delegate
 * when it has one and answering UNKNOWN otherwise.
 */
interface AdInfo {
    fun getSource(): CameraImageInfo
    fun getAdNetwork(): AdNetwork
    fun getTimestamp(): Long
    fun getAdStatus(): AdStatus
    fun getAdFormat(): AdFormat
}

/** The source tag an [AdInfo] carries (the screen or view that showed the ad). */
interface CameraImageInfo

/** The network an ad was served by. */
enum class AdNetwork { UNKNOWN, ADMOB, APPLOVIN, TRADPLUS, TOPON, BIGO, META, MINTEGRAL }

/** Where an ad is in its life. */
enum class AdStatus { UNKNOWN, LOADING, LOADED, SHOWN, CLICKED, CLOSED, FAILED }

/** The kind of ad. */
enum class AdFormat { UNKNOWN, BANNER, NATIVE, INTERSTITIAL, REWARDED, APP_OPEN, SPLASH }
