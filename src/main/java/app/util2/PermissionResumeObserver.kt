package app.util2

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added by AppUtils.requestPermissionWithFallback: on the first return to the activity (ON_PAUSE
 * then ON_RESUME) it checks the notification switch and runs the callback that
 * requestPermissionWithFallback stored (granted or denied), then removes itself.
 */
class PermissionResumeObserver(
    private val owner: FragmentActivity
) : LifecycleEventObserver {

    private var paused = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source !== owner) return
        when (event) {
            Lifecycle.Event.ON_PAUSE -> paused = true
            Lifecycle.Event.ON_RESUME -> if (paused) {
                owner.lifecycle.removeObserver(this)
                if (NotificationManagerCompat.from(owner).areNotificationsEnabled()) {
                    AppUtils.storageGrantedCallback?.invoke()
                } else {
                    AppUtils.storageDeniedCallback?.invoke()
                }
            }

            Lifecycle.Event.ON_DESTROY -> owner.lifecycle.removeObserver(this)
            else -> Unit
        }
    }
}
