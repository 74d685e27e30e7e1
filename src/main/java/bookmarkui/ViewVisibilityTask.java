package bookmarkui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A simple {@link Runnable} task to either show or hide a view.
 */
public final class ViewVisibilityTask implements Runnable {

    /**
     * The view is touched in run(), so the task has to be run on the thread that owns the view.
     */
    public final AppCompatImageView view;
    public final int mode;

    /**
     * Constructs a new ViewVisibilityTask.
     *
     * @param view The view this task is targeting.
     * @param mode 0 hides the view; any other value makes it visible.
     */
    public ViewVisibilityTask(final AppCompatImageView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * Executes the visibility change on the target view.
     */
    @Override
    public final void run() {
        final View view = this.view;

        // Any nonzero mode shows the view. Only 0 hides it, and GONE also removes the view from
        // layout.
        if (mode != 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
