package app.ads

import android.content.Context

/** The ad networks whose ad objects the mediation SDK builds through [AdAdapter.createAd]. */
enum class AdType {
    PLATFORM_TRADPLUS,
    PLATFORM_MBRIDGE,
    PLATFORM_ADMOB,
    PLATFORM_TOPON
}

/** The javac switch table of [AdManager.createAd] over [AdType] (case numbers 1 to 4; case 4 takes a String payload only). */
object AdTypeSwitchMap {
    @JvmField
    val `$SwitchMap$app$ads$AdType`: IntArray = IntArray(AdType.values().size).also {
        it[AdType.PLATFORM_TOPON.ordinal] = 1
        it[AdType.PLATFORM_TRADPLUS.ordinal] = 2
        it[AdType.PLATFORM_ADMOB.ordinal] = 3
        it[AdType.PLATFORM_MBRIDGE.ordinal] = 4
    }
}

/** One ad object built for a network ([name] = its ad unit), with the kind it was built for. */
class ItemRecord(@JvmField val name: String, @JvmField val kind: AdKind?, @JvmField val ad: Any?)

/** The mediation SDK's entry: set up, build ad objects per network, take events. */
interface AdAdapter {
    fun setDebugMode(debug: Boolean)

    fun createAd(source: Any?, type: AdType, kind: AdKind): ItemRecord?

    fun onEvent(event: String)

    fun initialize(context: Context)
}

/**
 * Reaches the SDK entry ([adapter], the shared [AdManager]) and checks what it built: a record
 * is valid when it names an ad unit and holds an ad.
 */
object ResultChecker {
    @JvmField
    val adapter: Lazy<AdAdapter> = lazy { AdManager.instance }

    @JvmStatic
    fun createAd(source: Any?, type: AdType, kind: AdKind): ItemRecord? =
        adapter.value.createAd(source, type, kind)

    @JvmStatic
    fun isValid(record: ItemRecord): Boolean = record.name.isNotEmpty() && record.ad != null
}

/**
 * Builds the ad object record of one network for [AdManager.createAd]: the record names the ad
 * unit (a String source is the unit id itself, else the kind) and holds the source the network
 * object is built from.
 */
object ItemRecords {
    @JvmStatic
    fun create(source: Any?, kind: AdKind, type: AdType): ItemRecord? {
        if (source == null) return null
        val name = source as? String ?: "${type.name}_${kind.name}"
        return ItemRecord(name, kind, source)
    }
}

/**
 * Starts the mediation config once per process (AdManager.initialize): [started] while a fetch
 * runs or has run, [job] the fetch.
 */
class AdConfigStore private constructor() {
    val config: RemoteConfig?
        get() = RemoteConfigManager.config

    /** The ad settings per placement type ("1" splash, "2" interstitial, ...). */
    val configs = HashMap<String, Any?>()

    /** The mediation config in force. */
    fun currentConfig(): RemoteConfig? = config

    companion object {
        @JvmField
        val instance = AdConfigStore()

        @JvmField
        val started = java.util.concurrent.atomic.AtomicBoolean(false)

        @JvmField
        var job: kotlinx.coroutines.Job? = null
    }
}

/** The launch body of AdManager.initialize: marks the config started and refreshes it. */
class ConfigFetchBlock(
    private val context: Context,
    private val continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        AdConfigStore.started.set(true)
        refreshCache(context)
    }
}
