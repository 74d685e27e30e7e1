package app.ads

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The mediation config: the ad items of every placement (by placement id). Kept in MMKV as
 * JSON under "3S3Kpz8Rxe".
 */
class RemoteConfig {
    @JvmField
    var placementItems: HashMap<String, ArrayList<AdItem>> = HashMap()

    fun placements(): Map<String, List<AdItem>> = placementItems
}

/**
 * Holds the current mediation [config] and refreshes it. The mediation server can't be had
 * here: [fetchRemote] takes the config from Remote Config, published under the key the app
 * stores it by ("3S3Kpz8Rxe"), and stores it with its time. With none published no config is
 * set: every slot stays empty and the app goes on without ads.
 */
object RemoteConfigManager {
    @JvmField
    val gson: Lazy<Gson> = lazy { Gson() }

    @JvmField
    var config: RemoteConfig? = null

    /** The config that was last set, before [initialize] applies it. */
    @JvmField
    var configState: RemoteConfig? = null

    @JvmField
    val ready = AtomicBoolean(false)

    fun setConfig(value: RemoteConfig?) {
        configState = value
    }

    /** Fetches the published config; a config that was fetched is stored with the fetch time. */
    fun fetchRemote() {
        val remote = FirebaseRemoteConfig.getInstance()
        // Waits for the fetch (refreshCache runs on a background thread), so the config is set
        // before the caller applies it.
        if (runCatching { Tasks.await(remote.fetchAndActivate()) }.isFailure) return
        val text = remote.getString("3S3Kpz8Rxe")
        if (text.isEmpty()) return
        val fetched = runCatching { gson.value.fromJson(AdHelper.decode(text), RemoteConfig::class.java) }.getOrNull() ?: return
        setConfig(fetched)
        config = fetched
        runCatching {
            val store = MmkvStore2.getInstance() ?: return
            store.encode("3S3Kpz8Rxe", text)
            store.encode("3S3Kpz8Rxersn", System.currentTimeMillis())
        }
    }

    /** Applies the current config: the placements' items become the adapters of the SDK. */
    fun initialize(context: Context) {
        val current = config ?: configState ?: return
        config = current
        val factory = AdSdkGlobals.adapterFactory ?: AdapterFactory().also { AdSdkGlobals.adapterFactory = it }
        factory.loadAdapters(context, true)
    }
}

/** A cached full-screen ad whose close is passed on to the caller's [listener]. */
class CachedAdEntry(@JvmField val session: AdSession2?) {
    @JvmField
    var listener: adcallback.AdListener? = null
}

/** The placement an analytics event is about (its [name]). */
class AdSpec(@JvmField val name: String)

/** The loaded sessions as the analytics reads them. */
typealias LoadedAd = AdSession2

/** A loaded interstitial session. */
abstract class InterstitialAd(item: AdItem, price: Double, listener: AdListener) : AdSession2(item, price, listener)

/** A loaded rewarded session. */
abstract class RewardedAd(item: AdItem, price: Double, listener: AdListener) : AdSession2(item, price, listener)

/** A loaded native session. */
abstract class NativeAd(item: AdItem, price: Double, listener: AdListener) : AdSession2(item, price, listener)

/** A loaded app-open session. */
abstract class AppOpenAd(item: AdItem, price: Double, listener: AdListener) : AdSession2(item, price, listener)

/**
 * A native ad session: its adapter ([agent]) loads the ad and shows it in the slot's native
 * view; a session whose network has no native adapter fails its load.
 */
open class NativeAd2(item: AdItem, price: Double, listener: AdListener) : NativeAd(item, price, listener) {
    override fun load() {}

    override fun doLoad(map: HashMap<String, Any?>) {
        val adapter = agent
        if (adapter == null) {
            reportLoadFailure(-10003, "ERROR_NOT_SUPPORTED_PLATFORM")
            return
        }
        adapter.load(adItem.adUnitId, adItem.isBidding, map)
    }

    override fun destroy() {
        agent?.destroy()
        agent = null
        omSession = null
    }

    /** The content of the loaded native ad. */
    @JvmField
    var adData: AdData? = null

    /** A native network answered with its ad. */
    fun handleAdLoaded(ads: AdData) {
        adData = ads
        reportLoadSuccess()
    }

    /** A native network answered with an error. */
    fun handleAdError(code: Int, message: String?) = reportLoadFailure(code, message)

    /** The native ad was clicked. */
    fun handleClick() = reportClick()

    /** The ad's video could not play. */
    fun handleError(type: Int, message: String) = reportPlayError(type, message)

    /** The player reached state [step]. */
    fun handleState(step: Int) {
        tracker.eventType = step
    }

    /** The video played [percent] per cent. */
    fun handleProgress(percent: Int) = tracker.reportProgress(percent / 100.0, adConfig)

    /** The ad was closed. */
    fun handleClose(type: Int) = reportClose(type)

    /** The video played to its end. */
    fun handleFinish() = handleComplete()
}
