package ads

import admodel.AdInfo
import app.analytics3.AnalyticsEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body AdEventHandler launches when a native ad is clicked: posts the ad's scene
 * (see [publishSceneEvent]). [completion] is the decompiled lambda's unused continuation slot.
 */
open class AdNativeClickJob(
    @JvmField val adInfo: AdInfo?,
    @JvmField val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        publishSceneEvent(adInfo)
        return Unit
    }
}

/**
 * The coroutine body AdEventHandler launches when a native ad is shown: like a click, it posts the
 * ad's scene so the scene's listeners learn that its ad was seen.
 */
class AdNativeShowJob(adInfo: AdInfo?, completion: Continuation<*>?) : AdNativeClickJob(adInfo, completion)

/**
 * The coroutine body AdEventHandler launches when an open ad is shown: posts one AnalyticsEvent for
 * [AdManager.openAdPositionId] on the event bus, as AdEventLoggerOne/Two/Three do.
 */
class AdOpenShowJob(
    @JvmField val adInfo: AdInfo?,
    @JvmField val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        LiveEventBus.get<Any>(AnalyticsEvent::class.java.name).post(AnalyticsEvent(AdManager.openAdPositionId))
        return Unit
    }
}
