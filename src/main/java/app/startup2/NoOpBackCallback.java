/*
 * Back-press callback that, while enabled, takes each back press and does nothing with it.
 */
package app.startup2;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
    }

    public NoOpBackCallback(boolean enabled) {
        super(enabled);
    }
}
