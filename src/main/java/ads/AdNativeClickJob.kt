/*
 * Posts a SceneEvent carrying the ad's scene id, or an empty id when the ad info is null.
 */
package ads

import admodel.AdInfo
import app.analytics3.SceneEvent
import com.jeremyliao.liveeventbus.LiveEventBus

fun publishSceneEvent(adInfo: AdInfo?) {
    val channel = LiveEventBus.get<Any>(SceneEvent::class.java.name)
    val sceneId = adInfo?.sceneId ?: ""
    val event = SceneEvent()
    event.sceneId = sceneId
    channel.post(event)
}
