/*
 * Routes each activity lifecycle callback to one of three behaviours chosen by mode, all working
 * on the untyped state object. Mode 0 writes activity names and wall-clock times into a
 * SessionTracker, updates its static foreground and session flags and logs each transition. Mode 1
 * maintains an AdActivityState: live activities, those matching known ad SDK class names, a
 * per-activity flag, a started count and a weak reference to the resumed activity. Other modes act
 * only on creation, reading push-message extras once per message id and forwarding campaign
 * analytics.
 */
package activitylog;

import app.ads.AdActivityState;
import app.ads.AdConfig;
import app.ads.AdSdkGlobals;

import app.analytics2.AnalyticsManager;
import app.analytics2.AnalyticsService;

import app.analyticsutil.AnalyticsUtils;

import app.events.EventBus;

import app.support.ClientConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class ActivityTracker
implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 selects session tracking and 1 ad activity state; any other value runs only the
     * push-message branch of onActivityCreated.
     */
    public final int mode;
    /**
     * Each branch casts this to the type its mode expects; the int constructor leaves it null
     * except in mode 2, and SessionTracker assigns itself here after construction.
     */
    public Object state;

    public ActivityTracker(AdActivityState state) {
        mode = 1;
        this.state = state;
    }

    /**
     * Only mode 2 gets its state here: an id deque whose capacity of 10 is just an initial size.
     */
    public ActivityTracker(int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                // recently seen message ids
                state = new ArrayDeque<>(10);
                return;
            default:
                return;
        }
    }

    /**
     * Matches by substring of the fully qualified class name, so any class inside one of the
     * listed ad SDK packages counts, nested classes included.
     */
    public static boolean isAdActivity(Activity activity) {
        String name = activity.getClass().getName();
        return name.contains("com.google.android.gms.ads") || name.contains("com.facebook.ads")
                || name.contains("com.bytedance.sdk.openadsdk.activity") || name.contains("com.anythink.basead.ui")
                || name.contains("com.anythink.expressad.reward.player") || name.contains("sg.bigo.ads.api")
                || name.contains("com.mbridge.msdk.activity") || name.contains("com.mbridge.msdk.reward.player")
                || name.contains("com.tradplus.ads.mgr.interstitial.views") || name.contains("com.tp.adx.sdk.ui")
                || name.contains("com.vungle.ads.internal.ui") || name.contains("com.applovin.adview")
                || name.contains("com.unity3d.services.ads.adunit") || name.contains("com.unity3d.ads.adplayer")
                || name.contains("com.inmobi.ads.rendering") || name.contains("com.yandex.mobile.ads.common")
                || name.contains("com.chartboost.sdk") || name.contains("com.chartboost_helium.sdk")
                || name.contains("com.amazon.aps.ads.activity") || name.contains("com.appnext.ads.interstitial")
                || name.contains("com.appnext.ads.fullscreen") || name.contains("com.ironsource.sdk.controller")
                || name.contains("com.explorestack.iab") || name.contains("com.my.target.common")
                || name.contains("com.smaato.sdk") || name.contains("com.startapp.sdk")
                || name.contains("com.tapjoy.TJAdUnitActivity") || name.contains("com.tapjoy.TJContentActivity")
                || name.contains("com.fyber.inneractive.sdk.activities");
    }

    private final void onPreCreate(Activity activity) {
    }

    private final void onPreStart(Activity activity) {
    }

    private final void onPrePause(Activity activity) {
    }

    private final void onPreCreated(Activity activity, Bundle bundle) {
    }

    private final void onPreSaveState(Activity activity, Bundle bundle) {
    }

    private final void onPreSave(Activity activity, Bundle bundle) {
    }

    private final void onPreStop(Activity activity) {
    }

    private final void onPreDestroy(Activity activity) {
    }

    /**
     * Modes 0 and 1 only update state; every other mode inspects the launching intent instead.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0: {
                String classname = activity.getClass().getName();
                SessionTracker tracker = (SessionTracker) this.state;
                tracker.createdActivityName = classname;
                tracker.createdTime = System.currentTimeMillis();
                // A non-null bundle marks recreation from saved state; onActivityResumed combines
                // this with inForeground to choose the session state.
                SessionTracker.restoredFromState = bundle != null;
                SessionTracker.inForeground = true;
                // Names and times are kept at matching indexes, which onActivityDestroyed relies
                // on to remove both with one index.
                tracker.createdNames.add(tracker.createdActivityName);
                tracker.createdTimes.add(tracker.createdTime);
                SessionTracker.recordEvent(tracker, tracker.createdActivityName, tracker.createdTime, "onCreate");
                return;
            }
            case 1: {
                AdActivityState adActivityState = (AdActivityState) this.state;
                // Every created activity is tracked; ad activities also get a flag, which stays
                // TRUE until they are first resumed.
                adActivityState.activities.add(activity);
                if (ActivityTracker.isAdActivity(activity)) {
                    adActivityState.adActivities.add(activity);
                    adActivityState.activityFlags.put(activity, Boolean.TRUE);
                }
                return;
            }
            default: {
                // Reached for every mode except 0 and 1, and expects state to be the id deque
                // built for mode 2.
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Bundle details = null;
                    try {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // An empty or missing id skips the duplicate check, but the analytics
                            // bundle is still read.
                            String messageId = extras.getString("google.message_id");
                            if (messageId == null) {
                                messageId = extras.getString("message_id");
                            }
                            if (!TextUtils.isEmpty(messageId)) {
                                ArrayDeque seenMessageIds = (ArrayDeque) this.state;
                                // each message is handled only once
                                if (seenMessageIds.contains(messageId)) {
                                    return;
                                }
                                seenMessageIds.add(messageId);
                            }
                            details = extras.getBundle("gcm.n.analytics_data");
                        }
                    } catch (RuntimeException ignored) {
                    }
                    // A RuntimeException while reading extras leaves details null, so nothing is
                    // reported; reporting also needs google.c.a.e to equal the string "1".
                    if (details != null && "1".equals(details.getString("google.c.a.e"))) {
                        // The campaign is forwarded only when google.c.a.tc is also "1" and
                        // ClientConfig returns an AnalyticsService; the _no event is logged either
                        // way.
                        if ("1".equals(details.getString("google.c.a.tc"))) {
                            AnalyticsService analyticsService =
                                    (AnalyticsService) ClientConfig.getInstance().get(AnalyticsService.class);
                            Log.isLoggable("FirebaseMessaging", 3);
                            if (analyticsService != null) {
                                String campaignId = details.getString("google.c.a.c_id");
                                AnalyticsManager analyticsManager = (AnalyticsManager) analyticsService;
                                if (AnalyticsUtils.isEnabled("fcm") && AnalyticsUtils.hasUserProperty("fcm", "_ln")) {
                                    analyticsManager.sdk.setUserProperty("fcm", "_ln", campaignId);
                                }
                                // campaignId is null when the bundle lacks google.c.a.c_id, and it
                                // is passed on unchanged.
                                Bundle params = new Bundle();
                                params.putString("source", "Firebase");
                                params.putString("medium", "notification");
                                params.putString("campaign", campaignId);
                                analyticsManager.forwardEvent("fcm", "_cmp", params);
                            }
                        } else {
                            Log.isLoggable("FirebaseMessaging", 3);
                        }
                        EventBus.logEvent(details, "_no");
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0: {
                String classname = activity.getClass().getName();
                SessionTracker tracker = (SessionTracker) this.state;
                // Only the latest stopped activity is kept; each stop overwrites the previous name
                // and time.
                tracker.stoppedActivityName = classname;
                tracker.stoppedTime = System.currentTimeMillis();
                SessionTracker.recordEvent(tracker, tracker.stoppedActivityName, tracker.stoppedTime, "onStop");
                return;
            }
            case 1: {
                AdActivityState adActivityState = (AdActivityState) this.state;
                // Clamped at zero so that more stops than starts cannot make the count negative.
                if (--adActivityState.startedCount < 0) {
                    adActivityState.startedCount = 0;
                }
                // started is cleared only once no activity remains started and the latest pause or
                // resume was a pause. Example: with two started activities, one stop leaves the
                // count at 1, and started stays true.
                if (adActivityState.startedCount == 0 && adActivityState.started && adActivityState.paused) {
                    adActivityState.started = false;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0: {
                String classname = activity.getClass().getName();
                SessionTracker tracker = (SessionTracker) this.state;
                tracker.resumedActivityName = classname;
                long l = tracker.resumedTime = System.currentTimeMillis();
                // Counts resumes minus pauses; onActivityPaused treats zero as the app leaving the
                // foreground.
                tracker.activityCount++;
                // While resumed is false, this resume is checked for a session transition, and
                // most paths return without setting resumed or logging onResume.
                if (!tracker.resumed) {
                    // The first resume after process start sets sessionState to 1 and records its
                    // time, then continues to the checks below.
                    if (SessionTracker.firstLaunch) {
                        SessionTracker.firstLaunch = false;
                        SessionTracker.sessionState = 1;
                        SessionTracker.stateChangeTime = l;
                    }
                    // A different activity from the last one paused ends here; on the first resume
                    // pausedActivityName is still null, so this always returns.
                    if (!tracker.resumedActivityName.equals(tracker.pausedActivityName)) {
                        return;
                    }
                    // Same class resumed again: a create since the last full pause without saved
                    // state gives state 4, no create since then gives state 3, and a restored
                    // recreation falls through. Example: pausing A drops the count to 0 and clears
                    // inForeground, then resuming A directly gives state 3.
                    boolean inForeground = SessionTracker.inForeground;
                    if (inForeground && !SessionTracker.restoredFromState) {
                        SessionTracker.sessionState = 4;
                        SessionTracker.stateChangeTime = tracker.resumedTime;
                        return;
                    }
                    if (!inForeground) {
                        SessionTracker.sessionState = 3;
                        SessionTracker.stateChangeTime = tracker.resumedTime;
                        return;
                    }
                }
                // Only an already resumed tracker or a restored recreation reaches here and logs
                // onResume.
                tracker.resumed = true;
                SessionTracker.recordEvent(tracker, tracker.resumedActivityName, tracker.resumedTime, "onResume");
                return;
            }
            case 1: {
                AdActivityState adActivityState = (AdActivityState) this.state;
                adActivityState.paused = false;
                // Activities created before this tracker was registered are added on their first
                // resume.
                if (!adActivityState.activities.contains(activity)) {
                    adActivityState.activities.add(activity);
                }
                if (ActivityTracker.isAdActivity(activity)) {
                    // Ad activities are flagged FALSE while resumed and TRUE again when paused.
                    adActivityState.activityFlags.put(activity, Boolean.FALSE);
                }
                // The old reference is cleared so only the latest resumed activity is held, and
                // only weakly, which does not keep it from garbage collection.
                Reference activityRef = adActivityState.activityRef;
                if (activityRef != null) {
                    activityRef.clear();
                    adActivityState.activityRef = null;
                }
                adActivityState.activityRef = new WeakReference<>(activity);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0: {
                String classname = activity.getClass().getName();
                SessionTracker tracker = (SessionTracker) this.state;
                tracker.pausedActivityName = classname;
                tracker.pausedTime = System.currentTimeMillis();
                // Zero means no activity is resumed, so resumed and inForeground are cleared and
                // the uptime is stored. A count below zero, from a pause without a matching
                // resume, is reset to 0 and handled the same way.
                int count = tracker.activityCount - 1;
                tracker.activityCount = count;
                if (count == 0) {
                    tracker.resumed = false;
                    SessionTracker.inForeground = false;
                    tracker.pausedUptime = SystemClock.uptimeMillis();
                } else if (count < 0) {
                    tracker.activityCount = 0;
                    tracker.resumed = false;
                    SessionTracker.inForeground = false;
                    tracker.pausedUptime = SystemClock.uptimeMillis();
                }
                SessionTracker.recordEvent(tracker, tracker.pausedActivityName, tracker.pausedTime, "onPause");
                return;
            }
            case 1: {
                AdActivityState adActivityState = (AdActivityState) this.state;
                // paused stays true until the next resume and is one of the conditions
                // onActivityStopped needs before it clears started.
                adActivityState.paused = true;
                // The resumed-activity reference is dropped on any pause, whichever activity is
                // pausing.
                Reference activityRef = adActivityState.activityRef;
                if (activityRef != null) {
                    activityRef.clear();
                }
                if (ActivityTracker.isAdActivity(activity)) {
                    adActivityState.activityFlags.put(activity, Boolean.TRUE);
                }
                adActivityState.activityRef = null;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int mode = this.mode;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0: {
                String classname = activity.getClass().getName();
                SessionTracker tracker = (SessionTracker) this.state;
                tracker.startedActivityName = classname;
                tracker.startedTime = System.currentTimeMillis();
                SessionTracker.recordEvent(tracker, tracker.startedActivityName, tracker.startedTime, "onStart");
                return;
            }
            case 1: {
                AdActivityState adActivityState = (AdActivityState) this.state;
                // Paired with the decrement in onActivityStopped; started becomes true on every
                // start.
                adActivityState.startedCount++;
                boolean wasStarted = adActivityState.started;
                adActivityState.started = true;
                if (!wasStarted) {
                    Application application = AdSdkGlobals.INSTANCE.getAppInstance();
                    boolean enabled = AdConfig.enabled;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0: {
                String classname = activity.getClass().getName();
                SessionTracker tracker = (SessionTracker) this.state;
                // Removes the first entry with this class name from both lists, so with several
                // instances of one class the earliest recorded one goes; an index of -1 skips
                // removal.
                int index = tracker.createdNames.indexOf(classname);
                if (index >= 0 && index < tracker.createdNames.size()) {
                    tracker.createdNames.remove(index);
                    // With an int index this calls ArrayList.remove(int), removing by position
                    // rather than searching for a Long value.
                    tracker.createdTimes.remove(index);
                }
                tracker.destroyedNames.add(classname);
                long time = System.currentTimeMillis();
                tracker.destroyedTimes.add(time);
                SessionTracker.recordEvent(tracker, classname, time, "onDestroy");
                return;
            }
            case 1: {
                AdActivityState adActivityState = (AdActivityState) this.state;
                // A destroyed activity is removed from all three collections.
                adActivityState.activities.remove(activity);
                adActivityState.adActivities.remove(activity);
                adActivityState.activityFlags.remove(activity);
                return;
            }
            default:
                return;
        }
    }
}
