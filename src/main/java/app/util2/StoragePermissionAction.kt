/*
 * Invoked as a function, it starts one of two storage-permission flows chosen by mode. Mode 0 asks
 * XXPermissions for MANAGE_EXTERNAL_STORAGE and passes the result to a PermissionCallback built
 * from the two callbacks. Any other mode calls StorageSetup.prepare and then registers a
 * LifecycleActionObserver that carries the same callbacks.
 */
package app.util2

import androidx.fragment.app.FragmentActivity
import app.browser.work.LifecycleActionObserver
import app.browser.work.MultiActionLambda
import app.permission.PermissionCallback
import app.storage.StorageSetup
import com.hjq.permissions.XXPermissions

// کلاس برای درخواست مجوز دسترسی به حافظه
class StoragePermissionAction(
    private val activity: FragmentActivity,
    private val onGranted: (Boolean) -> Unit,
    private val onDenied: () -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // درخواست مجوز دسترسی کامل به حافظه
                XXPermissions
                    .with(activity)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(PermissionCallback(onGranted, activity, onDenied, 8))
            }
            else -> {
                // prepare runs before the observer is added, so its work is finished before the
                // observer gets any lifecycle events.
                StorageSetup.prepare()

                // ثبت ناظر چرخه حیات برنامه
                activity.lifecycle.addObserver(
                    LifecycleActionObserver(
                        1,
                        activity,
                        MultiActionLambda(6, onGranted, onDenied)
                    )
                )
            }
        }
    }
}
