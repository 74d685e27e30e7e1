package ads

import android.app.Activity
import android.view.ViewGroup
import app.ads.AdAdapter2
import app.ads.AdSession2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The slot's show step on the main thread: an adapter that can't show reports a failed show. */
private fun reportIfNotShown(entry: AdSession2, shown: Boolean) {
    if (!shown) entry.reportShowError(-20012, "ERROR_AD_SHOW_FAILED")
}

/** Shows the interstitial of [entry] through its [agent] (launched by InterstitialSlot). */
class ShowInterstitialCoroutine(
    private val entry: AdSession2,
    private val agent: AdAdapter2,
    private val activity: Activity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportIfNotShown(entry, agent.show(activity))
}

/** Shows the full-screen ad of [entry] through its [agent] (launched by FullScreenSlot). */
class DownloadCallback(
    private val entry: AdSession2,
    private val activity: Activity,
    private val agent: AdAdapter2,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportIfNotShown(entry, agent.show(activity))
}

/** Shows the rewarded ad of [entry] through its [agent] (launched by RewardedSlot). */
class RewardedShowCoroutine(
    private val entry: AdSession2,
    private val agent: AdAdapter2,
    private val activity: Activity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportIfNotShown(entry, agent.show(activity))
}

/** Puts the banner of [entry] into [container] through its [agent] (launched by BannerSlot). */
class ShowBannerCoroutine(
    private val agent: AdAdapter2,
    private val activity: Activity,
    private val container: ViewGroup,
    private val entry: AdSession2,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportIfNotShown(entry, agent.show(activity, container))
}

/**
 * Puts the native ad of [entry] into [container] through its [agent]; [adView] is the inflated
 * native layout the ad's views are bound in (launched by NativeSlot).
 */
class ShowNativeCoroutine(
    private val agent: AdAdapter2,
    private val activity: Activity,
    private val container: ViewGroup,
    private val adView: Any?,
    private val entry: AdSession2,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val layout = adView as? ViewGroup
        if (layout == null) {
            reportIfNotShown(entry, agent.show(activity, container))
            return
        }
        // The ad is bound into the native layout, which then goes into the container.
        val shown = agent.show(activity, layout)
        if (shown && layout.parent == null) {
            container.removeAllViews()
            container.addView(layout)
        }
        reportIfNotShown(entry, shown)
    }
}
