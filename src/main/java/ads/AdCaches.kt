/*
 * Ad slot caches, each a BidQueue built from an ad unit id, a key and the kind of ads it holds;
 * the open-ad cache passes a null key and always full-screen.
 */
package ads

import bidding.BidQueue

/** The kind of ads a slot cache holds. */
enum class AdCacheConfig {
    BANNER,
    NATIVE,
    FULL_SCREEN,
    REWARDED
}

/**
 * Each key enum has only the constant DEFAULT, so that is the one key a typed cache can be given.
 */
enum class BannerCacheKeys { DEFAULT }

enum class FullScreenCacheKeys { DEFAULT }

enum class NativeCacheKeys { DEFAULT }

enum class RewardedCacheKeys { DEFAULT }

class BannerCache(id: String, key: BannerCacheKeys, config: AdCacheConfig) : BidQueue(id, key, config)

class FullScreenCache(id: String, key: FullScreenCacheKeys, config: AdCacheConfig) : BidQueue(id, key, config)

class NativeCache(id: String, key: NativeCacheKeys, config: AdCacheConfig) : BidQueue(id, key, config)

class RewardedCache(id: String, key: RewardedCacheKeys, config: AdCacheConfig) : BidQueue(id, key, config)

/** The cache of the open-ad interstitial slot. */
class InterstitialCache(id: String) : BidQueue(id, null, AdCacheConfig.FULL_SCREEN)
