/*
 * Handles SDK callbacks for an insert ad tied to one AdCallbackHandler. Shows and closes are
 * passed to that handler and logged by scene, and they set or clear static AdManager flags per
 * scene: a scene found in processStopInsertScenes, processFinishInsertScenes or
 * stopOrFinishInsertScenes sets processInsertShown, insertSecondaryShown or resultInsertShown to
 * true on show and to false on close. Clicks and shows also feed AdManager's event counters and
 * timestamps.
 */
package ads;

import adcallback.AdEventCallback;

import adhandler.AdCallbackHandler;

import admodel.AdError2;
import admodel.AdInfo;

import app.analytics3.AnalyticsEvent;

import app.analytics3.EventReporter;

import app.tracking.ClickTracker;

import android.os.SystemClock;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class InsertAdHandler implements AdEventCallback {
    /**
     * Not null-checked: onAdShown and onAdClosed call it directly.
     */
    public final AdCallbackHandler listener;
    public final String adUnitId;

    public InsertAdHandler(AdCallbackHandler adCallbackHandler, String adUnitId) {
        this.listener = adCallbackHandler;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdImpression(AdInfo adInfo) {
        if (adInfo != null) {
            AdReporter.report(adInfo);
        }
    }

    @Override
    public void onAdClick(AdInfo adInfo) {
        String str;
        // Counts the click, logs and tracks it under the scene, then stamps lastRewardShowTime,
        // the same steps as the banner and native click paths in AdEventHandler.
        AdManager.INSTANCE.countAdEvent(AdAction.CLICK);
        if (adInfo == null || (str = adInfo.scene) == null) {
            str = "";
        }
        EventReporter.logEventWithArg("Ad_insert_click", str);
        ClickTracker clickTracker = (ClickTracker) EventReporter.requestHeaders.insertClickTracker;
        String str2 = "";
        if (adInfo != null) {
            String scene = adInfo.scene;
            if (scene != null) {
                str2 = scene;
            }
        }
        ClickTracker.track(clickTracker, str2);
        AdManager.lastRewardShowTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdClosed(AdInfo adInfo, AdError2 adError) {
        String str;
        // The handler is told before any flag changes or events are posted.
        this.listener.onAdDismissed();
        if (adInfo == null || (str = adInfo.scene) == null) {
            str = "";
        }
        // Example: a scene listed in both processStopInsertScenes and stopOrFinishInsertScenes
        // clears processInsertShown and resultInsertShown but leaves insertSecondaryShown
        // unchanged.
        if (AdManager.processStopInsertScenes.contains(str)) {
            AdManager.processInsertShown = false;
        }
        if (AdManager.processFinishInsertScenes.contains(str)) {
            AdManager.insertSecondaryShown = false;
        }
        if (AdManager.stopOrFinishInsertScenes.contains(str)) {
            AdManager.resultInsertShown = false;
        }
        AdManager.insertPreloadScenes.contains(str);
        // The close event carries the ad's scene, whereas the open-ad loggers post
        // openAdPositionId.
        LiveEventBus.get(AnalyticsEvent.class.getName()).post(new AnalyticsEvent(str));
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        String str;
        this.listener.onAdShow();
        AdManager adManager = AdManager.INSTANCE;
        // Records the show time in milliseconds since boot, before the SHOW is counted.
        AdManager.lastDramaAdTime = SystemClock.elapsedRealtime();
        AdManager.INSTANCE.countAdEvent(AdAction.SHOW);
        if (adInfo == null || (str = adInfo.scene) == null) {
            str = "";
        }
        EventReporter.logEventWithArg("Ad_insert_show", str);
        // Uses the same three scene lists as onAdClosed, so each flag set true here is cleared
        // when an ad with that scene closes.
        if (AdManager.processStopInsertScenes.contains(str)) {
            AdManager.processInsertShown = true;
        }
        if (AdManager.processFinishInsertScenes.contains(str)) {
            AdManager.insertSecondaryShown = true;
        }
        if (AdManager.stopOrFinishInsertScenes.contains(str)) {
            AdManager.resultInsertShown = true;
        }
        AdManager.insertPreloadScenes.contains(this.adUnitId);
        // Runs after the flags are set, once for each onAdShown call.
        AdManager.updateSessionCount();
    }

    /** A show that could not start: nothing to add here (the Kotlin interface's default, which Java does not inherit). */
    @Override
    public final void onError(Object source, AdError2 error) {
    }
}
