// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// Material's header-scrolling behaviour as its fling step names it: d = the fling scroller,
// A = set the header offset, G = settle the layout once the fling stops, D = the first child
// that scrolls under the header.
package I5;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class d_2 {
    /** The scroller of the running fling; null before the first fling. */
    public OverScroller d;

    /** Moves the header to offset y within the parent; returns the distance consumed. */
    public abstract int A(CoordinatorLayout parent, View header, int y);

    /** Settles the bar once the fling has stopped (snaps it to the nearest child edge). */
    public abstract void G(CoordinatorLayout parent, AppBarLayout bar);

    /** The first child of parent with a scrolling behaviour, or null. */
    public static View D(CoordinatorLayout parent) {
        for (int i = 0, n = parent.getChildCount(); i < n; i++) {
            View child = parent.getChildAt(i);
            if (child.isNestedScrollingEnabled()) {
                return child;
            }
        }
        return null;
    }

    /** Whether the bar should show lifted over view: the view is scrolled away from its top. */
    public static boolean shouldLift(View view) {
        return view != null && (view.canScrollVertically(-1) || view.getScrollY() > 0);
    }
}
