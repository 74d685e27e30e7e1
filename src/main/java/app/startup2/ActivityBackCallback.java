/*
 * Back-press callback serving two owners, chosen by mode. Built from a RemoveActivity, it starts
 * enabled; when pressed it runs the activity's back handling, disables itself and dispatches the
 * press again. Built from a DramaState, it takes its enabled state from the caller and hands
 * itself to that state's invoke.
 */
package app.startup2;

import app.shortvideo.DramaState;

import androidx.activity.OnBackPressedCallback;

import com.web.devbroodyy.max.browser.ui.start.RemoveActivity;

public final class ActivityBackCallback extends OnBackPressedCallback {
    public final int mode;
    public final Object handler;

    public ActivityBackCallback(RemoveActivity removeActivity) {
        super(true);
        this.mode = 0;
        this.handler = removeActivity;
    }

    public ActivityBackCallback(boolean z, DramaState dramaState) {
        super(z);
        this.mode = 1;
        this.handler = dramaState;
    }

    @Override
    public final void handleOnBackPressed() {
        Object target = this.handler;
        switch (this.mode) {
            case 0:
                int i = RemoveActivity.DEFAULT_INT;
                RemoveActivity removeActivity = (RemoveActivity) target;
                removeActivity.handleBack();
                // setEnabled also calls the change listener.
                setEnabled(false);
                // Because this callback is already disabled, the repeated press passes to the next
                // callback or the default behaviour instead of re-entering here.
                removeActivity.onBackPressed();
                return;
            default:
                ((DramaState) target).invoke(this);
                return;
        }
    }
}
