package app.util2

/**
 * The remote-config values the app keeps in MMKV under their own keys: each key, the value used
 * when the remote one is missing, and its type. AdConfigManager.onConfigFetched copies them; the
 * class name is also the LiveEventBus key on which a config change is announced.
 */
enum class CategoryConverter(val key: String, val defaultValue: Any, val valueType: Class<*>?) {
    /** The encrypted per-placement ad switches (AdConfigManager.isPlacementAllowed). */
    GAO_CONFIG("ZB_Gao_Config", "", String::class.java),
    /** Seconds between full-screen ads by scene. */
    GGAO_TIME_OPEN("ZB_ggao_time_open", 50L, Long::class.javaPrimitiveType),
    GGAO_TIME_NEWS("ZB_ggao_time_news", 60L, Long::class.javaPrimitiveType),
    GGAO_TIME_DP_OPEN("ZB_ggao_time_dp_open", 40L, Long::class.javaPrimitiveType),
    GGAO_TIME_DP("ZB_ggao_time_dp", 50L, Long::class.javaPrimitiveType),
    /** Feature switches: dramas, shorts and the ads in shorts. */
    DRAMA_ON("ZB_Drama_On", 0, Int::class.javaPrimitiveType),
    SHORTS_ON("ZB_Shorts_On", 0, Int::class.javaPrimitiveType),
    SHORTS_AD_ON("ZB_Shorts_ad_On", 0, Int::class.javaPrimitiveType),
}
