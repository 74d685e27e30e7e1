package app.permission

import androidx.fragment.app.FragmentActivity
import app.util2.AppUtils
import com.hjq.permissions.OnPermissionCallback

/**
 * The XXPermissions result of a permission request made by the app. Kind 8 is the all-files
 * storage request of StoragePermissionAction: when granted, [onGranted] gets true (granted just
 * now) once per request, guarded by AppUtils.storageCallbackCount, which the resume observer
 * shares; when denied, [onDenied] runs.
 */
class PermissionCallback(
    private val onGranted: (Boolean) -> Unit,
    private val activity: FragmentActivity,
    private val onDenied: () -> Unit,
    private val kind: Int
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (!allGranted || activity.isFinishing) return
        if (AppUtils.storageCallbackCount == 0) {
            onGranted(true)
        }
        AppUtils.storageCallbackCount++
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (activity.isFinishing) return
        onDenied()
    }
}
