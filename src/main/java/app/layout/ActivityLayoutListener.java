/*
 * A global-layout listener tied to an activity. On each layout pass it calls runLayoutCheck, which
 * builds a Z0.a_2 task of kind 2 on itself and runs it inline on the main thread or posts it to a
 * main-looper Handler from any other thread. Both methods return at once when f5.a_2.b(this) is
 * true. Both pass any Throwable to f5.a_2.a, so nothing escapes to the caller.
 */
package app.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * A WeakReference, so this listener does not keep the activity reachable.
     */
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean scheduled;

    public static final HashMap registry = new HashMap<>();

    public ActivityLayoutListener(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // Bound to the main looper, so a posted task always runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.scheduled = new AtomicBoolean(false);
    }

    // Runs the check on the main thread, posting it there when called from elsewhere
    public final void runLayoutCheck() {
        if (f5.a_2.b(this)) {
            return;
        }
        try {
            Z0.a_2 task = new Z0.a_2(this, 2);

            // Comparing against the main looper's thread tells whether the call is already on the
            // UI thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                task.run();
            } else {
                handler.post(task);
            }
        } catch (Throwable ex) {
            f5.a_2.a(this, ex);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (f5.a_2.b(this)) {
            return;
        }
        try {
            runLayoutCheck();
        } catch (Throwable ex) {
            f5.a_2.a(this, ex);
        }
    }
}
