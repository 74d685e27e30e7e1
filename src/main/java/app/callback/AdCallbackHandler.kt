package app.callback

/**
 * Told when the open ad the app waited for is over (shown and closed, or none to show), so the
 * caller goes on. Kind 0 runs [target] as a `() -> Unit`; subclasses override [onAdSkipped].
 */
open class AdCallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int) {
    open fun onAdSkipped() {
        if (kind == 0) (target as? Function0<*>)?.invoke()
    }
}
