/*
 * Routes ad SDK callbacks for one of three placements, picked by the integer mode given at
 * construction: judged by the events it logs, 0 acts as banner, 1 as native and any other value as
 * open ad. Each callback switches on that mode, passes lifecycle steps to the AdDisplayListener,
 * logs analytics events tagged with the ad's scene, and updates static AdManager state such as
 * event counters, timestamps and the insertGroupShown flag. Native clicks and shows, and open-ad
 * shows, also launch coroutine jobs on AdLoader.scope.
 */
package ads;

import adbridge.AdListenerBridge;

import adcallback.AdEventCallback;

import admodel.AdError2;
import admodel.AdInfo;

import app.analytics3.EventReporter;

import app.util2.AdLoader;

import app.tracking.ClickTracker;

import android.os.SystemClock;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdEventHandler implements AdEventCallback {

    /**
     * Fixed for the handler's life; any value other than 0 or 1 takes the default branches, where
     * onAdReady and onAdClose do nothing.
     */
    public final int mode;
    /**
     * May be null in modes 0 and 1, where each use is null-checked; the default mode casts it to
     * AdListenerBridge without a check.
     */
    public final AdDisplayListener listener;

    public AdEventHandler(AdDisplayListener adDisplayListener, int i) {
        this.mode = i;
        this.listener = adDisplayListener;
    }

    @Override
    public final void onAdReady() {
        // Readiness is passed on only when AdManager also reports the placement ready, so a ready
        // callback with no loaded banner or native ad is dropped.
        switch (this.mode) {
            case 0:
                if (AdManager.isBannerReady()) {
                    AdDisplayListener listener = this.listener;
                    if (listener != null) {
                        listener.onAdReady();
                    }
                }
                return;
            case 1:
                if (AdManager.isNativeReady(AdManager.INSTANCE)) {
                    AdDisplayListener listener2 = this.listener;
                    if (listener2 != null) {
                        listener2.onAdReady();
                    }
                }
                return;
        }
    }

    @Override
    public final void onAdClick(AdInfo adInfo) {
        String adUnitId;
        // Every branch counts a CLICK and stamps lastRewardShowTime with milliseconds since boot;
        // modes 0 and 1 tag the events with the ad's scene, the default with
        // AdManager.openAdPositionId.
        switch (this.mode) {
            case 0:
                AdManager.INSTANCE.countAdEvent(AdAction.CLICK);
                // The scene is resolved twice, once for the log and once for the tracker, and each
                // time a null adInfo or scene falls back to the empty string.
                if (adInfo == null || (adUnitId = adInfo.scene) == null) {
                    adUnitId = "";
                }
                EventReporter.logEventWithArg("Ad_banner_click", adUnitId);
                ClickTracker clickTracker = (ClickTracker) EventReporter.requestHeaders.bannerClickTracker;
                if (adInfo == null || (adUnitId = adInfo.scene) == null) {
                    adUnitId = "";
                }
                ClickTracker.track(clickTracker, adUnitId);
                // The stamp is set after logging and tracking, and InsertAdHandler writes the same
                // field, so a click on any of these placements updates it.
                AdManager.lastRewardShowTime = SystemClock.elapsedRealtime();
                return;
            case 1:
                AdManager.INSTANCE.countAdEvent(AdAction.CLICK);
                if (adInfo == null || (adUnitId = adInfo.scene) == null) {
                    adUnitId = "";
                }
                EventReporter.logEventWithArg("Ad_native_click", adUnitId);
                ClickTracker clickTracker2 = (ClickTracker) EventReporter.requestHeaders.nativeClickTracker;
                if (adInfo == null || (adUnitId = adInfo.scene) == null) {
                    adUnitId = "";
                }
                ClickTracker.track(clickTracker2, adUnitId);
                // A failure while starting the native click job is caught and dropped.
                // The click already counted stands, and the timestamp below is still set.
                try {
                    BuildersKt.launch(AdLoader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdNativeClickJob(adInfo, null));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                AdManager.lastRewardShowTime = SystemClock.elapsedRealtime();
                return;
            default:
                AdManager.INSTANCE.countAdEvent(AdAction.CLICK);
                EventReporter.logEventWithArg("Ad_open_click", AdManager.openAdPositionId);
                ClickTracker.track((ClickTracker) EventReporter.requestHeaders.openClickTracker, AdManager.openAdPositionId);
                AdManager.lastRewardShowTime = SystemClock.elapsedRealtime();
                return;
        }
    }

    private final void releaseFour() {
    }

    private final void releaseOne() {
    }

    private final void releaseThree() {
    }

    private final void releaseTwo() {
    }

    @Override
    public final void onAdImpression(AdInfo adInfo) {
        // All three modes act alike: the impression goes to AdReporter, and a null adInfo is
        // skipped.
        switch (this.mode) {
            case 0:
                if (adInfo != null) {
                    AdReporter.report(adInfo);
                }
                return;
            case 1:
                if (adInfo != null) {
                    AdReporter.report(adInfo);
                }
                return;
            default:
                if (adInfo != null) {
                    AdReporter.report(adInfo);
                }
                return;
        }
    }

    @Override
    public final void onAdClose() {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
        }
    }

    @Override
    public final void onAdShown(AdInfo adInfo) {
        String adUnitId;
        // Modes 0 and 1 notify the listener before logging the show; the native mode then also
        // starts AdNativeShowJob with the ad info, which may be null.
        switch (this.mode) {
            case 0:
                AdDisplayListener listener = this.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
                if (adInfo == null || (adUnitId = adInfo.scene) == null) {
                    adUnitId = "";
                }
                EventReporter.logEventWithArg("Ad_banner_show", adUnitId);
                return;
            case 1:
                AdDisplayListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onAdShow();
                }
                if (adInfo == null || (adUnitId = adInfo.scene) == null) {
                    adUnitId = "";
                }
                EventReporter.logEventWithArg("Ad_native_show", adUnitId);
                BuildersKt.launch(AdLoader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdNativeShowJob(adInfo, null));
                return;
            default:
                // No null check here: a null listener throws NullPointerException and a non-bridge
                // listener throws ClassCastException, before any AdManager state changes.
                AdListenerBridge adListenerBridge = (AdListenerBridge) this.listener;
                adListenerBridge.onAdShow();
                // Raised here and cleared in the default branch of onAdClosed, so it reads true
                // between an open ad's show and its close.
                AdManager.insertGroupShown = true;
                AdManager.lastOpenAdShowTime = SystemClock.elapsedRealtime();
                AdManager.INSTANCE.countAdEvent(AdAction.SHOW);
                EventReporter.logEventWithArg("Ad_open_show", AdManager.openAdPositionId);
                // Starts AdEventLoggerOne, which posts an AnalyticsEvent for openAdPositionId on
                // the event bus after the show has been logged.
                BuildersKt.launch(AdLoader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdEventLoggerOne(2, null));
                return;
        }
    }

    @Override
    public final void onAdClosed(AdInfo adInfo, AdError2 adError) {
        // Closing reaches the listener through onAdClicked2, which its interface documents as the
        // closed callback; adError is not read in any mode.
        switch (this.mode) {
            case 0:
                AdDisplayListener listener = this.listener;
                if (listener != null) {
                    listener.onAdClicked2();
                    return;
                }
                return;
            case 1:
                AdDisplayListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onAdClicked2();
                    return;
                }
                return;
            default:
                ((AdListenerBridge) this.listener).onAdClicked2();
                // Clears the flag raised in the default branch of onAdShown, after the bridge has
                // been told.
                AdManager.insertGroupShown = false;
                return;
        }
    }

    /** A show that could not start: nothing to add here (the Kotlin interface's default, which Java does not inherit). */
    @Override
    public final void onError(Object source, AdError2 error) {
    }
}
