/*
 * Watches the lifecycle of the activity passed as context and runs a follow-up step when the user
 * comes back to it, meaning an ON_PAUSE followed by an ON_RESUME. For actionId 0 it installs the
 * APK whose path is in callbackTarget, but only if package installs are now allowed. For any other
 * actionId it tells a MultiActionLambda in callbackTarget whether all-files access is granted.
 * After the follow-up the observer unregisters itself, so it fires at most once per registration.
 */
package app.browser.work

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics3.EventReporter
import app.util2.AppUtils

class LifecycleActionObserver(
    val actionId: Int,
    val context: Context,
    val callbackTarget: Any?
) : LifecycleEventObserver {

    /**
     * Set by the first ON_PAUSE; an ON_RESUME before that, such as the one delivered right after
     * registration, is ignored.
     */
    var handled:Boolean = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val ctx = context
        when (actionId) {

            // ✅ case 0：安装 APK 流程回调
            0 -> {
                // Events from any owner other than the context activity are ignored in both
                // branches.
                if (source == ctx) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        if (handled) {
                            val activity = ctx as FragmentActivity
                            // If the user came back without granting install permission, nothing
                            // is installed, but the observer is still removed.
                            if (activity.packageManager.canRequestPackageInstalls()) {
                                val path = callbackTarget as String
                                FileOpenHelper.installApk(activity, path)
                            }
                            (source as FragmentActivity).lifecycle.removeObserver(this)
                        }
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        handled = true
                    }
                }
            }

            // ✅ case 非 0：存储权限监听
            else -> {
                val activity = ctx as FragmentActivity
                if (source == activity) {
                    if (!handled && event == Lifecycle.Event.ON_PAUSE) {
                        handled = true
                    } else if (handled && event == Lifecycle.Event.ON_RESUME) {
                        val callback = callbackTarget as MultiActionLambda
                        // The result is read at resume time, so it reflects whatever the user
                        // chose on the screen they visited.
                        if (AppUtils.hasAllFilesAccess()) {
                            EventReporter.log("ZB_Perm_storage_enable", null)
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                        activity.lifecycle.removeObserver(this)
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        // Unregisters on destroy even when no resume came after the pause; the
                        // callback is then never invoked.
                        activity.lifecycle.removeObserver(this)
                    }
                }
            }
        }
    }
}
