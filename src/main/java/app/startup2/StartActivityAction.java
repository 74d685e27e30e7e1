/*
 * Start-screen callback whose mode selects one action on a StartActivity. Modes 0 to 3 reset
 * loading, and mode 4 opens the main activity. Modes 5 and 6 first try to show an ad and decide
 * what follows. Mode 7 and any higher mode report that loading finished, each with its own tag.
 */
package app.startup2;

import com.web.devbroodyy.max.browser.BaseApplication;
import com.web.devbroodyy.max.browser.ui.start.StartActivity;
import com.web.devbroodyy.max.browser.ui.start.StartVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartActivityAction implements Function0 {
    public final int mode;
    public final StartActivity activity;

    public StartActivityAction(StartActivity startActivity, int i) {
        this.mode = i;
        this.activity = startActivity;
    }

    /**
     * The string argument is not stored; this constructor only fixes mode 6.
     */
    public StartActivityAction(StartActivity startActivity, String str) {
        this.mode = 6;
        this.activity = startActivity;
    }

    @Override
    public final Object invoke() {
        StartActivity startActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = StartActivity.DEFAULT_INT;
                startActivity.resetLoading();
                return Unit.INSTANCE;
            case 1:
                int i2 = StartActivity.DEFAULT_INT;
                startActivity.resetLoading();
                return Unit.INSTANCE;
            case 2:
                int i3 = StartActivity.DEFAULT_INT;
                startActivity.resetLoading();
                return Unit.INSTANCE;
            case 3:
                int i4 = StartActivity.DEFAULT_INT;
                startActivity.resetLoading();
                return Unit.INSTANCE;
            case 4:
                boolean inProgress = startActivity.launchInProgress;
                startActivity.openMainActivity(false);
                return Unit.INSTANCE;
            case 5:
                int i5 = StartActivity.DEFAULT_INT;
                if (!startActivity.tryShowAd()) {
                    // If no ad is shown, the main activity opens only when BaseApplication.isReady
                    // is set; otherwise hasPendingNotification is recorded instead.
                    if (BaseApplication.isReady) {
                        startActivity.openMainActivity(false);
                    } else {
                        startActivity.hasPendingNotification = true;
                    }
                }
                return Unit.INSTANCE;
            case 6:
                int i6 = StartActivity.DEFAULT_INT;
                // When shouldShowAd is true, the flags are cleared and the flow proceeds at once,
                // as in StartActionRunnable mode 0. When it is false, an ad is still tried, and
                // the flow proceeds only if none is shown and the view model is not waiting, as in
                // StartActionRunnable mode 1.
                if (!startActivity.shouldShowAd()) {
                    if (!startActivity.tryShowAd()) {
                        if (!((StartVM) startActivity.getViewModel()).isWaiting()) {
                            startActivity.proceedAfterAd(false);
                        }
                    }
                } else {
                    ((StartVM) startActivity.getViewModel()).setShowLoading(false);
                    ((StartVM) startActivity.getViewModel()).setPending(false);
                    startActivity.proceedAfterAd(false);
                }
                return Unit.INSTANCE;
            case 7:
                int i7 = StartActivity.DEFAULT_INT;
                // The string only labels where the call came from; mode 7 and the default path
                // differ in nothing else.
                startActivity.showLoadingFinished("show3ProgressLoading-lifecyclescope");
                return Unit.INSTANCE;
            default:
                int i8 = StartActivity.DEFAULT_INT;
                startActivity.showLoadingFinished("lifecycleScope");
                return Unit.INSTANCE;
        }
    }
}
