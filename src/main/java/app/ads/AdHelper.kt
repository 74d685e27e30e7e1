package app.ads

import java.util.Collections

/** The base type under which the slots (app.ads2) read a network provider. */
abstract class AdInfoSnapshot {
    abstract fun isReady(): Boolean
}

/** The base type under which the TradPlus/TopOn adapters read a network provider. */
abstract class BookmarkListItem : AdInfoSnapshot()

/**
 * One ad network as the mediation drives it ([platformId]: 4 AdMob, 6 Audience Network,
 * 14 MBridge, 22 TradPlus, 26 TopOn, 60 Pangle): whether its SDK is set up, and the ad units
 * that are loading right now ([loadingIds], so one unit is not loaded twice).
 */
open class AdPlatform(@JvmField val platformId: Int) : BookmarkListItem() {
    @Volatile
    private var initialized = false

    @JvmField
    val loadingIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** The loading units under their other name (the same set). */
    @JvmField
    val entries: MutableSet<String> = loadingIds

    override fun isReady(): Boolean = initialized

    fun isInitialized(): Boolean = initialized

    /** Sets the network's SDK up (the stand-in SDKs need nothing) and tells [callback]. */
    open fun initialize(callback: PlatformInitCallback?) {
        initialized = true
        callback?.onInitSuccess()
    }
}

/** MBridge (14): also keeps the ad units whose ad is loaded and not yet shown. */
open class LoadedAdRegistry(platformId: Int) : AdPlatform(platformId) {
    @JvmField
    val loadedAdIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    val loadedIds: MutableSet<String> get() = loadedAdIds
}

/** The MBridge provider. */
class MBridgePlatform : LoadedAdRegistry(14)

/** A provider that tracks its loading units (TradPlus, 22). */
open class LoadingTracker(platformId: Int) : AdPlatform(platformId)

/** The TradPlus provider (22). */
class DownloadDatabaseHolder : LoadingTracker(22)

/** The TopOn provider (26): also the keys of the ads it has loaded (a key loads once). */
class AdLoadRecord : LoadingTracker(26) {
    @JvmField
    val loadedKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())
}

/**
 * The registry of the ad networks by platform id, and the decoding of the stored mediation
 * config. Java reads it as AdHelper.INSTANCE, Kotlin also as AdHelper.instance.
 */
object AdHelper {
    private val providers = HashMap<Int, AdPlatform>()

    init {
        register(AdPlatform(4))
        register(AdPlatform(6))
        register(MBridgePlatform())
        register(DownloadDatabaseHolder())
        register(AdLoadRecord())
        register(AdPlatform(60))
    }

    @JvmStatic
    val instance: AdHelper
        get() = this

    /** This registry, for Kotlin code that names it as Java does (AdHelper.INSTANCE). */
    val INSTANCE: AdHelper
        get() = this

    @Synchronized
    fun register(platform: AdPlatform) {
        providers[platform.platformId] = platform
    }

    @Synchronized
    fun getProvider(platformId: Int): AdPlatform? = providers[platformId]

    fun getPlatform(platformId: Int): AdPlatform? = getProvider(platformId)

    fun getAdapter(platformId: Int): AdPlatform? = getProvider(platformId)

    fun getSetting(platformId: Int): AdPlatform? = getProvider(platformId)

    /** The stored config as text: this build stores it as plain JSON, so it is returned as is. */
    fun decode(stored: String): String = stored
}

/** The provider lookup under the name the TradPlus splash adapter uses. */
object ServiceLocator {
    @JvmStatic
    val instance: ServiceLocator
        get() = this

    fun find(platformId: Int): AdPlatform? = AdHelper.getProvider(platformId)
}
