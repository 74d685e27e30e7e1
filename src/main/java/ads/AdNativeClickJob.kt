package ads

import admodel.AdInfo
import app.analytics3.SceneEvent
import eventbus.EventBus

fun publishSceneEvent(adInfo: AdInfo?) {
    val channel = EventBus.get(SceneEvent::class.java.name)
    // A null ad info or scene id is posted as an empty scene id.
    val sceneId = adInfo?.sceneId ?: ""
    val event = SceneEvent()
    event.sceneId = sceneId
    channel.post(event)
}
