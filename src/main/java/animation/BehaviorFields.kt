package animation

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

/*
 * The library members that [AnimationCallback]'s kinds 3, 4, 8 and 12 (the end-of-animation
 * handlers that material and appcompat register themselves) reset, under the names the merged
 * callback uses. They are not public, so they are reached by their library names.
 */

private fun libField(owner: Class<*>, name: String) =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** The action bar's running hide/show animator. */
internal var ActionBarOverlayLayout.P: ViewPropertyAnimator?
    get() = libField(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").get(this) as ViewPropertyAnimator?
    set(value) = libField(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").set(this, value)

/** Whether the action bar is animating after a fling. */
internal var ActionBarOverlayLayout.C: Boolean
    get() = libField(ActionBarOverlayLayout::class.java, "mAnimatingForFling").getBoolean(this)
    set(value) = libField(ActionBarOverlayLayout::class.java, "mAnimatingForFling").setBoolean(this, value)

/** The bottom view's running slide animator. */
internal var HideBottomViewOnScrollBehavior<*>.h: ViewPropertyAnimator?
    get() = libField(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").get(this) as ViewPropertyAnimator?
    set(value) = libField(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").set(this, value)

/** Moves the bottom sheet to [state] without animating (the library's setStateInternal). */
internal fun BottomSheetBehavior<*>.J(state: Int) {
    BottomSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, state)
}

/** The bottom sheet's view (an empty reference before it has one). */
internal val BottomSheetBehavior<*>.U: WeakReference<out View>
    get() = libField(BottomSheetBehavior::class.java, "viewRef").get(this) as WeakReference<out View>? ?: WeakReference(null)

/** Moves the side sheet to [state] without animating (the library's setStateInternal). */
internal fun SideSheetBehavior<*>.x(state: Int) {
    SideSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, state)
}

/** The side sheet's view (an empty reference before it has one). */
internal val SideSheetBehavior<*>.p: WeakReference<out View>
    get() = libField(SideSheetBehavior::class.java, "viewRef").get(this) as WeakReference<out View>? ?: WeakReference(null)

/** The running expand/collapse animation of a transformation behavior. */
@Suppress("DEPRECATION")
internal var com.google.android.material.transformation.ExpandableTransformationBehavior.b: android.animation.AnimatorSet?
    get() = libField(com.google.android.material.transformation.ExpandableTransformationBehavior::class.java, "currentAnimation").get(this) as android.animation.AnimatorSet?
    set(value) = libField(com.google.android.material.transformation.ExpandableTransformationBehavior::class.java, "currentAnimation").set(this, value)
