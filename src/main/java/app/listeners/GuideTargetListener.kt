package app.listeners

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import app.guide.GuideView
import kotlin.jvm.internal.Ref

/**
 * The feature guide's listener on a screen: a tap on the target closes the guide and taps the
 * target's view for the user; once the guide is gone the guide's lifecycle observer (held in
 * [observerRef]) is removed and [onDismiss] runs when it is a function. [kind] names the guide
 * (7 the download button guide).
 */
class GuideTargetListener(
    private val onDismiss: Any?,
    private val activity: Activity,
    private val observerRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : GuideView.GuideListener {

    override fun onTargetClick(view: GuideView) {
        view.dismiss()
        view.guideTarget.target.performClick()
    }

    override fun onOuterClick(view: GuideView) = Unit

    override fun onDismissed(view: GuideView) {
        val observer = observerRef.element as? LifecycleObserver
        if (observer != null) (activity as? AppCompatActivity)?.lifecycle?.removeObserver(observer)
        (onDismiss as? Function0<*>)?.invoke()
    }
}
