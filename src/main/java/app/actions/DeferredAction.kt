package app.actions

/**
 * A step kept until its screen ([owner]) is resumed again after an ad: a reward action is run with
 * its [payload]; a drama unlock listener unlocks the episode on the player [owner] (its [payload]
 * the UnlockState). [kind] is the creation site's tag.
 */
class DeferredAction(
    private val action: Any?,
    private val owner: Any?,
    private val payload: Any?,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            is com.bytedance.sdk.shortplay.api.PSSDK.ShortPlayBlockResultListener ->
                app.download.DownloadActionLambda(action, owner, payload, 8).invoke()
            is Function1<*, *> -> (action as (Any?) -> Any?).invoke(payload)
            is Function0<*> -> action.invoke()
            is Runnable -> action.run()
        }
    }
}
