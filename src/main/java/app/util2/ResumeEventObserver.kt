/*
 * Three lifecycle observers share one pattern: each notes an ON_PAUSE, treats the next ON_RESUME
 * as the return to the app, acts once and unregisters itself. ON_DESTROY also removes each one.
 * ResumeEventObserver sets the shared taskStopped reference that ActivityRestartTask polls, and
 * fires its callback for the first grant counted in AppUtils.storageCallbackCount. The overlay
 * observer reports Settings.canDrawOverlays to one of two callbacks. The speech observer starts
 * listening when audio recording is allowed.
 */
package app.util2

import kotlin.jvm.internal.Ref
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics3.EventReporter
import app.dialog.SpeakDialog
import com.hjq.permissions.XXPermissions
import com.web.devbroodyy.max.browser.ui.dialog.SpeakVM

/**
 * A LifecycleEventObserver that reacts to the first ON_RESUME after an ON_PAUSE
 * and then removes itself.
 */
class ResumeEventObserver(
    private val owner: FragmentActivity,
    private val taskStopped: Ref.BooleanRef,
    private val activityRestarted: Ref.BooleanRef,
    private val callback: (Boolean) -> Unit
) : LifecycleEventObserver {

    // Internal flag to track if ON_PAUSE was observed
    private var paused = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events from any other lifecycle owner are ignored.
        if (source != owner) return

        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                if (!paused) {
                    // The flag is never reset, so only the first resume after the first pause does
                    // anything, and the observer is removed at that point.
                    paused = true
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                if (paused) {
                    // First resume after a pause has occurred
                    taskStopped.element = true
                    // taskStopped is set before removal so that an ActivityRestartTask loop
                    // sharing this reference stops at its next check.
                    owner.lifecycle.removeObserver(this)

                    // Run callback logic once
                    if (!activityRestarted.element && AppUtils.hasAllFilesAccess()) {
                        // The counter lets the callback run only once across observers: at count 0
                        // the callback gets true and the count becomes 1, while a later grant only
                        // raises the count; ActivityRestartTask also relaunches only at 0.
                        if (AppUtils.storageCallbackCount == 0) {
                            callback(true)
                        }
                        AppUtils.storageCallbackCount++
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Fallback cleanup
                owner.lifecycle.removeObserver(this)
            }
            else -> { /* no-op */ }
        }
    }
}


/**
 * Fires once when the user returns to the app (ON_PAUSE → ON_RESUME).
 * Checks overlay permission, logs the grant, and runs follow-up logic.
 */
class OverlayPermissionResumeObserver(
    private val owner: FragmentActivity,
    private val eventName: String,
    private val onGranted: (Boolean) -> Unit,
    private val onDenied: () -> Unit
) : LifecycleEventObserver {

    private var paused = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Identity comparison: only the exact owner activity instance counts.
        if (source !== owner) return

        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Keep track of pause state
                if (!paused) {
                    paused = true
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                if (paused) {
                    // The permission is read at resume time, and a grant is logged with eventName
                    // before onGranted runs.
                    if (Settings.canDrawOverlays(owner)) {
                        EventReporter.logEventWithArg("ZB_appear_on_top_popup_get", eventName)
                        onGranted(true)
                    } else {
                        onDenied()
                    }
                    // Removal comes after the callbacks, so one pause-resume cycle calls at most
                    // one of them.
                    owner.lifecycle.removeObserver(this)
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Cleanup in case ON_RESUME never fired
                owner.lifecycle.removeObserver(this)
            }

            else -> Unit
        }
    }
}

/**
 * After returning from the permission screen, starts speech recognition
 * if the audio recording permission has been granted.
 */
class SpeakPermissionResumeObserver(
    private val resumeHandled: Ref.BooleanRef,
    private val owner: FragmentActivity,
    private val dialog: SpeakDialog,
    private val vm: SpeakVM
) : LifecycleEventObserver {

    private var paused = false

    /**
     * There is no source check here: events from any owner this observer is registered on are
     * handled.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                paused = true
            }

            Lifecycle.Event.ON_RESUME -> {
                if (paused) {
                    // resumeHandled is set even when the permission is still missing, in which
                    // case nothing else happens.
                    resumeHandled.element = true
                    owner.lifecycle.removeObserver(this)
                    if (XXPermissions.isGranted(owner, "android.permission.RECORD_AUDIO")) {
                        dialog.dismiss()
                        try {
                            // If starting recognition throws, the error is printed and errorCode
                            // is set to 6 instead of isListening being set.
                            vm.speechRecognizer.startListening(vm.listeningIntent)
                            vm.isListening.setValue(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            vm.errorCode.setValue(6)
                        }
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                owner.lifecycle.removeObserver(this)
            }

            else -> Unit
        }
    }
}
