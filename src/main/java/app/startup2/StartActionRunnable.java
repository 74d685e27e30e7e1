/*
 * Deferred start-screen step, run by invoke, whose mode selects what happens. Mode 0 clears the
 * view model's loading and pending flags and proceeds. Mode 1 tries to show an ad and proceeds
 * only if none is shown and the view model is not waiting. Any other mode handles shared text in
 * an OpenSharingActivity and then finishes it.
 */
package app.startup2;

import app.download.EmptyState;
import app.ui.base.BaseActivity;

import com.web.devbroodyy.max.browser.ui.start.OpenSharingActivity;
import com.web.devbroodyy.max.browser.ui.start.StartActivity;
import com.web.devbroodyy.max.browser.ui.start.StartVM;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import textutil.ColorUtils;

public final class StartActionRunnable implements Function0 {
    public final int mode;
    public final BaseActivity owner;

    public StartActionRunnable(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.owner = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.owner;
        switch (this.mode) {
            case 0:
                int i = StartActivity.DEFAULT_INT;
                StartActivity startActivity = (StartActivity) baseActivity;
                ((StartVM) startActivity.getViewModel()).setShowLoading(false);
                ((StartVM) startActivity.getViewModel()).setPending(false);
                startActivity.proceedAfterAd(false);
                return Unit.INSTANCE;
            case 1:
                int i2 = StartActivity.DEFAULT_INT;
                StartActivity startActivity2 = (StartActivity) baseActivity;
                // If an ad is shown, nothing more happens on this path.
                if (!startActivity2.tryShowAd()) {
                    if (!((StartVM) startActivity2.getViewModel()).isWaiting()) {
                        startActivity2.proceedAfterAd(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                OpenSharingActivity openSharingActivity = (OpenSharingActivity) baseActivity;
                // Reads the standard EXTRA_TEXT extra; a missing extra is treated as an empty
                // string.
                String stringExtra = openSharingActivity.getIntent().getStringExtra("android.intent.extra.TEXT");
                boolean emptyStateActive = EmptyState.active;
                // Tokenizes the text and normalizes the first token. When there are no tokens,
                // firstOrNull yields null, and that null is what normalize receives.
                String link = ColorUtils.normalize((String) CollectionsKt.firstOrNull(ColorUtils.tokenize(stringExtra != null ? stringExtra : "")));
                if (link == null || link.length() == 0) {
                    OpenSharingActivity.openShared(openSharingActivity);
                } else {
                    OpenSharingActivity.openShared(openSharingActivity);
                }
                // The activity finishes right after the hand-off on this path.
                openSharingActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
