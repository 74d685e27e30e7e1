// Stand-in for XXPermissions (com.github.getActivity:XXPermissions is served only by JitPack):
// checks permissions and asks for them for real. Runtime permissions go through the system
// permission dialog; MANAGE_EXTERNAL_STORAGE opens the all-files-access settings screen on API 30+
// (granted means Environment.isExternalStorageManager()) and is the storage permission pair
// before that. The request runs in a headless fragment added to the asking activity.
package com.hjq.permissions

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val context: Context?) {

    private val permissions = LinkedHashSet<String>()

    fun permission(vararg names: String): XXPermissions {
        permissions.addAll(names)
        return this
    }

    /**
     * Calls [callback] at once when everything is granted. Otherwise asks from the activity that
     * [context] belongs to; without one, everything not granted is reported denied.
     */
    fun request(callback: OnPermissionCallback?) {
        val ctx = context ?: return
        val asked = permissions.toList()
        if (asked.isEmpty()) return
        val denied = asked.filterNot { isGranted(ctx, it) }
        if (denied.isEmpty()) {
            callback?.onGranted(asked, true)
            return
        }
        val activity = findActivity(ctx)
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            val granted = asked - denied.toSet()
            if (granted.isNotEmpty()) callback?.onGranted(granted, false)
            callback?.onDenied(denied, false)
            return
        }
        val fragment = RequestFragment()
        fragment.asked = asked
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, RequestFragment.TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun with(context: Context?): XXPermissions = XXPermissions(context)

        /** True when every one of [permissions] is granted. */
        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean =
            permissions.all { isGranted(context, it) }

        // A host without a storage volume (Robolectric unless a test adds one) has no all-files access;
        // Environment.isExternalStorageManager() throws there.
        private fun allFilesAccess(): Boolean = runCatching { Environment.isExternalStorageManager() }.getOrDefault(false)

        private fun isGranted(context: Context, permission: String): Boolean {
            if (permission == Permission.MANAGE_EXTERNAL_STORAGE) {
                return if (Build.VERSION.SDK_INT >= 30) {
                    allFilesAccess()
                } else {
                    runtimeNames(permission).all { checkSelf(context, it) }
                }
            }
            return checkSelf(context, permission)
        }

        private fun checkSelf(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** The runtime permissions that stand for [permission] on this API level. */
        internal fun runtimeNames(permission: String): List<String> =
            if (permission == Permission.MANAGE_EXTERNAL_STORAGE) {
                if (Build.VERSION.SDK_INT >= 30) emptyList()
                else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                listOf(permission)
            }

        private fun findActivity(context: Context): FragmentActivity? {
            var ctx: Context? = context
            while (ctx != null) {
                if (ctx is FragmentActivity) return ctx
                ctx = (ctx as? ContextWrapper)?.baseContext
            }
            return null
        }

        internal fun granted(context: Context, permission: String) = isGranted(context, permission)
    }

    /** Asks for the special permission first (a settings screen), then the runtime ones. */
    class RequestFragment : Fragment() {
        var asked: List<String> = emptyList()
        var callback: OnPermissionCallback? = null
        private var started = false

        private val settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { askRuntime() }
        private val runtimeLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { finish() }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after process death: the asker is gone, so there is nothing to ask.
            if (asked.isEmpty()) remove()
        }

        override fun onStart() {
            super.onStart()
            if (started || asked.isEmpty()) return
            started = true
            val ctx = requireContext()
            if (Build.VERSION.SDK_INT >= 30 && Permission.MANAGE_EXTERNAL_STORAGE in asked &&
                !allFilesAccess()
            ) {
                val forApp = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + ctx.packageName)
                )
                try {
                    settingsLauncher.launch(forApp)
                    return
                } catch (_: Exception) {
                    try {
                        settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                        return
                    } catch (_: Exception) {
                    }
                }
            }
            askRuntime()
        }

        private fun askRuntime() {
            val ctx = context ?: return finish()
            val runtime = asked.flatMap { runtimeNames(it) }.distinct().filterNot { checkSelf(ctx, it) }
            if (runtime.isEmpty()) finish() else runtimeLauncher.launch(runtime.toTypedArray())
        }

        private fun finish() {
            val ctx = context
            val cb = callback
            callback = null
            remove()
            if (ctx == null || cb == null) return
            val granted = asked.filter { granted(ctx, it) }
            val denied = asked - granted.toSet()
            if (granted.isNotEmpty()) cb.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                // A runtime permission the system no longer explains is one it will not ask again.
                val doNotAskAgain = denied.flatMap { runtimeNames(it) }.any {
                    !checkSelf(ctx, it) && !shouldShowRequestPermissionRationale(it)
                }
                cb.onDenied(denied, doNotAskAgain)
            }
        }

        private fun remove() {
            if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "XXPermissionsRequest"
        }
    }
}
