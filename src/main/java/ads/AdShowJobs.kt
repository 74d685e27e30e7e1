package ads

import admodel.AdInfo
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
