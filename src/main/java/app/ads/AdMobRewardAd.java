/*
 * Wraps one rewarded ad for a mediation slot. load records the unit id, source name, eCPM and
 * pricing from the config map, then passes a LoadGate check. It then starts RewardedLoadCoroutine
 * on the main dispatcher, whose callback is expected to fill rewardedAd. showFullScreen needs that
 * ad to be set, and destroy clears it, after which needsLoad reports true again.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;

import kotlin.Unit;

import app.util2.AppScope;
import kotlinx.coroutines.Dispatchers;
import app.host.ActivityCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdMobRewardAd extends AdAdapter2 implements ads.RewardedAdLoader {
    public RewardedAd rewardedAd;
    public String adUnitId;
    public String placement;
    public double ecpm;
    public String armValue;
    public double lastEcpm;
    public String adSourceName;
    public String pricing;
    public final PaidEventBuffer paidListener;
    public final LoadGate loader;

    public AdMobRewardAd(ActivityCallback activityCallback) {
        super(activityCallback);
        this.adUnitId = "";
        this.placement = "";
        // -1.0 marks that no eCPM has been parsed yet; load overwrites it only when the "HTN_Arm5"
        // value parses.
        this.ecpm = -1.0;
        this.armValue = "";
        this.lastEcpm = -1.0;
        this.adSourceName = "";
        this.pricing = "";
        this.paidListener = new PaidEventBuffer(12);
        // Gate created with mode 1 for the reward kind; load returns early when it refuses.
        this.loader = new LoadGate(sourceId, AdKind.TYPE_REWARD, 1);
    }

    @Override
    public final boolean showFullScreen(Activity activity) {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // The listeners are attached at show time, right before show is called, so this show's
            // paid and full-screen events are routed to this adapter.
            rewardedAd.setOnPaidEventListener(new RewardEventListener(this));
            rewardedAd.setFullScreenContentCallback(new FullScreenCallbackRouter(this, 4));
            rewardedAd.show(activity, new RewardEventListener(this));
            return true;
        }
        return false;
    }

    /** The reward the user earned on the last show (0 before one). */
    public int rewardEarned;

    @Override
    public final void onRewardEarned(int amount) {
        // Stored before notifyState, so anything reading rewardEarned during the notification sees
        // the new amount.
        this.rewardEarned = amount;
        notifyState(amount);
    }

    @Override
    public final void destroy() {
        this.rewardedAd = null;
    }

    @Override
    public final boolean needsLoad() {
        return this.rewardedAd == null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void load(String str, HashMap hashMap) {
        this.adUnitId = str;
        // The source name is the text of the "r7kr" value, or the unit id when that key is
        // missing.
        Object r7kr = hashMap.get("r7kr");
        String sourceName = null;
        if (r7kr != null) {
            sourceName = r7kr.toString();
            if (sourceName == null) {
                sourceName = str;
            }
        } else {
            sourceName = str;
        }
        this.adSourceName = sourceName;
        // The unit id and source name are already updated even when the gate skips this load.
        if (!this.loader.shouldLoad(str, this)) {
            return;
        }
        try {
            Object val = hashMap.get("HTN_Arm5");
            // A missing key gives the text "null", whose parse throws and is caught, leaving ecpm
            // unchanged; "250" gives 2.5.
            this.armValue = String.valueOf(val);
            if (this.armValue.length() > 0) {
                this.ecpm = Double.parseDouble(this.armValue) / 100;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Object l467 = hashMap.get("l467");
        String pricingValue = null;
        if (l467 instanceof String) {
            pricingValue = (String) l467;
        } else {
            pricingValue = null;
        }
        this.pricing = pricingValue == null ? "" : pricingValue;
        // armValue must be set by now, because the coroutine builds the ad request from it when it
        // runs.
        Context appContext = AdSdkGlobals.getAppContext();
        if (appContext != null) {
            BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardedLoadCoroutine(str, this, appContext, null));
        } else {
            // Without an application context no load is started, and failure -10008 is reported
            // instead.
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
            Unit unit = Unit.INSTANCE;
        }
    }
}
