package app.startup2;

import backpress.BackPressedCallback;

/**
 * While enabled, this takes back presses and does nothing with them.
 */
public final class NoOpBackCallback extends BackPressedCallback {
    @Override
    public final void handleBackPressed() {
    }

    public NoOpBackCallback(boolean enabled) {
        super(enabled);
    }
}
