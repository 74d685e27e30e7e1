package app.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** The one location-permission asker ([instance]). */
object PermissionManagerHolder {

    @JvmStatic
    val instance: PermissionManager = PermissionManager()

    /**
     * Asks for the location permissions (fine and coarse; [background] adds the background one on
     * API 29+) and tells [onResult] true when a location permission is held afterwards, else false.
     * [onError] hears a [PermissionError] when the request can't be made from [activity].
     */
    class PermissionManager {
        private var nextKey = 0

        fun request(activity: Activity, background: Boolean, onResult: (Any?) -> Unit, onError: (Any?) -> Any?) {
            if (isGranted(activity)) {
                onResult(true)
                return
            }
            if (activity !is ComponentActivity) {
                onError(PermissionError.PERMISSION_DENIED)
                return
            }
            val permissions = mutableListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (background && android.os.Build.VERSION.SDK_INT >= 29) {
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "location_permission_" + nextKey++,
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                val granted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                if (!granted) onError(PermissionError.PERMISSION_DENIED)
                onResult(granted)
            }
            launcher.launch(permissions.toTypedArray())
        }

        /** Whether a fine or coarse location permission is held. */
        fun isGranted(activity: Activity): Boolean =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
