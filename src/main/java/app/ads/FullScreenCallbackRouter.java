/*
 * Routes AdMob full-screen content callbacks to one of six ad wrappers, chosen by the integer
 * given at construction. 0 means AdMobInterstitialAdapter, 1 to 3 the interstitial wrappers B to
 * D, 4 AdMobRewardAd, and any other value RewardedWrapperB. Each callback casts the target to the
 * class for its type, so the type and target must match or a ClassCastException is thrown.
 * Dismissal passes 0, show failures pass the AdError code and message, and impressions for types
 * 0, 4 and default first mark the wrapper's load gate.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import mediation.MediationAd;

public final class FullScreenCallbackRouter extends FullScreenContentCallback {

    /**
     * Picks the cast in every callback; for example, 0 paired with a rewarded target fails on the
     * first callback.
     */
    public final int adType;
    public final MediationAd target;

    public FullScreenCallbackRouter(MediationAd obj, int i) {
        this.adType = i;
        this.target = obj;
    }

    @Override
    public final void onAdClicked() {
        switch (this.adType) {
            case 0:
                ((AdMobInterstitialAdapter) this.target).onClicked();
                return;
            case 1:
                ((InterstitialWrapperB) this.target).onClicked();
                return;
            case 2:
                ((InterstitialWrapperC) this.target).onClicked();
                return;
            case 3:
                ((InterstitialWrapperD) this.target).onClicked();
                return;
            case 4:
                ((AdMobRewardAd) this.target).onClicked();
                return;
            // Handles 5 and every other value not listed.
            default:
                ((RewardedWrapperB) this.target).onClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.adType) {
            case 0:
                ((AdMobInterstitialAdapter) this.target).onDismissed(0);
                return;
            case 1:
                ((InterstitialWrapperB) this.target).onDismissed(0);
                return;
            case 2:
                ((InterstitialWrapperC) this.target).onDismissed(0);
                return;
            case 3:
                ((InterstitialWrapperD) this.target).onDismissed(0);
                return;
            case 4:
                ((AdMobRewardAd) this.target).onDismissed(0);
                return;
            default:
                ((RewardedWrapperB) this.target).onDismissed(0);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.adType) {
            case 0:
                // The code and message are read from the AdError before the wrapper is called.
                int code = adError.getCode();
                String message = adError.getMessage();
                ((AdMobInterstitialAdapter) this.target).onShowFailed(code, message);
                return;
            case 1:
                int code2 = adError.getCode();
                String message2 = adError.getMessage();
                ((InterstitialWrapperB) this.target).onShowFailed(code2, message2);
                return;
            case 2:
                int code3 = adError.getCode();
                String message3 = adError.getMessage();
                ((InterstitialWrapperC) this.target).onShowFailed(code3, message3);
                return;
            case 3:
                int code4 = adError.getCode();
                String message4 = adError.getMessage();
                ((InterstitialWrapperD) this.target).onShowFailed(code4, message4);
                return;
            case 4:
                int code5 = adError.getCode();
                String message5 = adError.getMessage();
                ((AdMobRewardAd) this.target).onShowFailed(code5, message5);
                return;
            default:
                int code6 = adError.getCode();
                String message6 = adError.getMessage();
                ((RewardedWrapperB) this.target).onShowFailed(code6, message6);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.adType) {
            case 0:
                AdMobInterstitialAdapter instanceBefore = (AdMobInterstitialAdapter) this.target;
                // The gate is marked before onImpression runs, so anything reacting to the
                // impression already sees the gate updated.
                instanceBefore.loadGate.markImpression();
                instanceBefore.onImpression();
                return;
            // Types 1 to 3 have no load gate step and only forward the impression.
            case 1:
                ((InterstitialWrapperB) this.target).onImpression();
                return;
            case 2:
                ((InterstitialWrapperC) this.target).onImpression();
                return;
            case 3:
                ((InterstitialWrapperD) this.target).onImpression();
                return;
            case 4:
                AdMobRewardAd instanceBefore2 = (AdMobRewardAd) this.target;
                instanceBefore2.loader.markImpression();
                instanceBefore2.onImpression();
                return;
            default:
                RewardedWrapperB instanceBefore3 = (RewardedWrapperB) this.target;
                instanceBefore3.loadGate.markImpression();
                instanceBefore3.onImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // No type reacts to the showed event.
        switch (this.adType) {
            default:
                return;
        }
    }

    private final void onInterstitialShown() {
    }
    private final void onInterstitialBShown() {
    }
    private final void onInterstitialCShown() {
    }
    private final void onInterstitialDShown() {
    }
    private final void onRewardShown() {
    }
    private final void onRewardedBShown() {
    }
}
