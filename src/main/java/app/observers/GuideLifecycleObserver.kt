package app.observers

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.guide.GuideManager
import kotlin.jvm.internal.Ref

/**
 * Closes the feature guide of [activity] when the screen is destroyed ([kind] 0), so the guide
 * never outlives its window; [selfRef] holds this observer for its listener.
 */
class GuideLifecycleObserver(
    private val kind: Int,
    private val activity: Activity,
    private val selfRef: Ref.ObjectRef<Any?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            GuideManager.dismiss()
            selfRef.element = null
        }
    }
}
