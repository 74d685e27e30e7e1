package app.analytics3

/** Posted on the event bus when a native ad of scene [sceneId] is clicked. */
class SceneEvent {
    @JvmField
    var sceneId: String = ""
}
