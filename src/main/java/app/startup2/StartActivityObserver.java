/*
 * Lifecycle observer whose mode sets the event type it expects on the start screen. Mode 0
 * receives an AnalyticsEvent and any mode above 1 a ZbEventTracker. In both cases, when
 * shouldShowAd is false, no intent URL is pending and MainActivity.deferExtras is unset, it calls
 * proceedAfterAd(true). Mode 1 receives a CancelEvent and, when shouldShowAd is false, cancels the
 * activity's adJob.
 */
package app.startup2;

import app.analytics3.AnalyticsEvent;
import app.analytics3.CancelEvent;
import app.analytics3.ZbEventTracker;

import com.web.devbroodyy.max.browser.BaseApplication;
import com.web.devbroodyy.max.browser.ui.main.MainActivity;
import com.web.devbroodyy.max.browser.ui.start.StartActivity;

import kotlinx.coroutines.Job;
import androidx.lifecycle.Observer;

public final class StartActivityObserver implements Observer {
    public final int mode;
    public final StartActivity activity;

    public StartActivityObserver(StartActivity startActivity, int i) {
        this.mode = i;
        this.activity = startActivity;
    }

    @Override
    public final void onChanged(Object value) {
        StartActivity startActivity = this.activity;
        switch (this.mode) {
            case 0:
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) value;
                int i = StartActivity.DEFAULT_INT;
                BaseApplication baseApplication = BaseApplication.instance;
                if (!startActivity.shouldShowAd()) {
                    String pendingUrl = startActivity.intentUrl;
                    // A null or empty intentUrl counts as nothing pending, so an activity opened
                    // with a URL does not proceed from here.
                    if ((pendingUrl == null || pendingUrl.length() == 0) && !MainActivity.deferExtras) {
                        startActivity.proceedAfterAd(true);
                    }
                }
                return;
            case 1:
                CancelEvent cancelEvent = (CancelEvent) value;
                int i2 = StartActivity.DEFAULT_INT;
                if (!startActivity.shouldShowAd()) {
                    // A null adJob is skipped.
                    Job cancelableJob = startActivity.adJob;
                    if (cancelableJob != null) {
                        cancelableJob.cancel(null);
                        return;
                    }
                    return;
                }
                return;
            default:
                ZbEventTracker zbEventTracker = (ZbEventTracker) value;
                int i3 = StartActivity.DEFAULT_INT;
                if (!startActivity.shouldShowAd()) {
                    String sharedUrl = startActivity.intentUrl;
                    if ((sharedUrl == null || sharedUrl.length() == 0) && !MainActivity.deferExtras) {
                        startActivity.proceedAfterAd(true);
                    }
                }
                return;
        }
    }
}
