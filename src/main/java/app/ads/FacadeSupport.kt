package app.ads

import android.app.Activity
import android.content.Context
import app.data.ObserverHandle
import app.ui.base.BaseActivity
import com.anythink.core.api.ATAdInfo
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** One placement type's ad settings as JSON ([json]); [enabled] switches the mediation's ads. */
class AdConfig(@JvmField val json: String?) {
    companion object {
        @JvmField
        var enabled = true

        @JvmStatic
        fun isAdEnabled(): Boolean = enabled
    }
}

/** The ad settings currently in force ([current], by lazy lookup). */
object AdConfigCache {
    @JvmField
    var current: Lazy<AdConfig?> = lazy { AdConfigStore.instance.configs["1"] as? AdConfig }
}

/** How long, in seconds, the running ad session has lasted (the ad timer reads it). */
object AdSession {
    @JvmField
    var duration = 0
}

/** Measures ad sessions: [durationProvider] gives the current duration when asked. */
class AdTimer private constructor() {
    fun duration(): Long = (durationProvider?.invoke() as? Number)?.toLong() ?: 0L

    companion object {
        @JvmStatic
        var durationProvider: (() -> Any?)? = null

        @JvmStatic
        val instance = AdTimer()
    }
}

/** The data-collection API of the mediation's server (called through a proxy, see [CollectSdkHandler]). */
interface CollectSdkApi {
    fun report(body: String): Any?
}

/** Answers the [CollectSdkApi] proxy: the collection server can't be had, so every call answers nothing. */
class CollectSdkHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "toString" -> "CollectSdkApi"
        "hashCode" -> System.identityHashCode(proxy)
        "equals" -> proxy === args?.getOrNull(0)
        else -> null
    }
}

/**
 * Ends the consent form load and the consent info update of [info]: a loaded form is kept on
 * [info] and reported as shown-able, a failure reported with its error; either way the request
 * is over.
 */
class ConsentFormListener(private val info: ConsentManager, private val handler: app.click.AdClickHandler) :
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        info.consentForm = form
        info.isRequesting = false
        handler.onConsentResult(true, null, false)
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        info.isRequesting = false
        handler.onConsentResult(false, error, false)
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        info.isRequesting = false
        handler.onConsentResult(false, error, false)
    }
}

/**
 * Retries the consent form after the splash interstitial shown at [splashShowTime]: waits until
 * 5 s after it, then shows the loaded form or reports -205 (consent info known) / -206.
 */
class ConsentRetryJob(
    private val splashShowTime: Long,
    private val info: ConsentManager,
    private val holder: ObserverHandle,
    private val activity: BaseActivity<*, *>,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val wait = splashShowTime + 5_000L - System.currentTimeMillis()
        if (wait > 0) delay(wait)
        withContext(Dispatchers.Main) {
            if (activity.isFinishing || activity.isDestroyed) {
                app.support.CommonUtils.reportEventAndSetStatus(-207, holder)
            } else if (info.consentForm != null) {
                app.support.CommonUtils.showConsentForm(info, activity, holder)
            } else {
                app.support.CommonUtils.reportEventAndSetStatus(if (info.hasConsentInfo) -205 else -206, holder)
            }
        }
    }
}

/** Hears the loads and shows of a TopOn ad (the loader's state holder, [AdReporter], is one). */
interface AdEventTracker {
    fun onLoaded(adFormat: Any?, info: ATAdInfo?, price: Double)

    fun onShown(info: ATAdInfo?, revenue: Double)
}

/** A char sequence passed on as is (the matcher of a long text reads it through this). */
class CharSequenceWrapper(private val source: CharSequence) : CharSequence by source {
    override fun toString(): String = source.toString()
}

/** The interstitial before a back navigation: asks the facade whether one is ready (dry run). */
object AdDialogFactory {
    @JvmStatic
    fun create(
        activity: Activity?,
        sceneId: String,
        force: Boolean,
        listener: ads.AdLifecycleListener?,
        dryRun: Boolean,
        isShort: Boolean,
        isVideo: Boolean
    ): Boolean = ads.AdManager.showInsertAd(activity, sceneId, force, listener, dryRun, isShort, isVideo)
}

/** The content of a loaded native ad, as the native session shows it. */
class AdData(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val callToAction: String?,
    @JvmField val iconUrl: String?,
    @JvmField val imageUrl: String?
)

/**
 * Whether the user is ad-free: ads switched off for good by the daily cap (MMKV "kuoIqBWueY") or
 * by the mediation config ([AdConfig.enabled]).
 */
class ConsentChecker private constructor(private val context: Context) {
    fun isAdFree(): Boolean {
        val killed = runCatching { app.util2.MmkvStore.getBoolean("kuoIqBWueY", false) }.getOrDefault(false)
        return killed || !AdConfig.enabled
    }

    companion object {
        @JvmStatic
        fun get(context: Context): ConsentChecker = ConsentChecker(context.applicationContext ?: context)
    }
}

/** The click side of one download-list ad item ([mode] 0: the item's own click). */
class DownloadItemClickHandler(@JvmField val item: AdItem, @JvmField val mode: Int) {
    @JvmField var clicks = 0

    fun onClick() {
        clicks++
    }
}

/** An ad a screen waits for: its scene and since when. */
class PendingAd(@JvmField val sceneId: String, @JvmField val since: Long = System.currentTimeMillis())
