/*
 * Wraps one AdMob interstitial in the adapter contract. startLoad records the ad unit and request
 * key and asks the load gate for permission. It then parses an optional price and launches a
 * coroutine task on the main dispatcher that performs the actual load. showAd attaches a
 * paid-event listener and a full-screen callback router before showing. Readiness depends only on
 * whether interstitialAd is set, and destroy clears it, so the next startLoad must load again
 * before showAd can succeed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import adhost.ActivityCallback;
import app.callback.CallbackDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.util2.AppScope;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdMobInterstitialAdapter extends BaseAdapter implements ads.InterstitialAdLoader {
    public double bidPrice;
    public String adMarkup = "";
    public String adUnitId = "";
    /**
     * Returned by getRecordedPrice; starts at -1.0, and no method shown here assigns it.
     */
    public double cachedPrice = -1.0d;
    public final PaidEventBuffer eventBuffer = new PaidEventBuffer(12);
    public InterstitialAd interstitialAd;
    public final LoadGate loadGate;
    public String lastPayload;
    public String priceText;
    public String requestKey;

    public AdMobInterstitialAdapter(ActivityCallback callback) {
        super(callback);
        // Stays at -1.0 until startLoad parses a non-empty "HTN_Arm5" value.
        this.bidPrice = -1.0d;
        this.lastPayload = "";
        this.priceText = "";
        this.requestKey = "";
        // Every startLoad checks this gate before doing any work; FullScreenCallbackRouter case 0
        // marks impressions on it.
        this.loadGate = new LoadGate(this.adapterCallback, AdKind.TYPE_INTER, 1);
    }

    /** The network that served the ad, learnt on its first paid event. */
    public String adSourceId = "";

    @Override
    public final String getAdSourceId() {
        return this.adSourceId;
    }

    @Override
    public final void setAdSourceId(String value) {
        this.adSourceId = value;
    }

    @Override
    public final String getPlacement() {
        // Returns the "r7kr" value from the last startLoad, or the ad unit id when that key was
        // absent, so before any load it is "".
        return this.requestKey;
    }

    @Override
    public final String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final double getPriceThreshold() {
        // Reads -1.0 until a price has been parsed; afterwards it holds the parsed value divided
        // by 100.
        return this.bidPrice;
    }

    @Override
    public final double getRecordedPrice() {
        return this.cachedPrice;
    }

    @Override
    public final InterstitialAd getAd() {
        return this.interstitialAd;
    }

    /** A paid event: its revenue is the ad's price. */
    @Override
    public final void onRevenue(ads.AdRevenue revenue) {
        // Forwards only the revenue's value to the base class's double overload.
        onRevenue(revenue.value);
    }

    @Override
    public final void destroy() {
        this.interstitialAd = null;
    }

    /**
     * A null ad means either no load has finished yet or destroy has run since.
     */
    @Override
    public final boolean isNotReady() {
        return this.interstitialAd == null;
    }

    /**
     * Does nothing, because all loading work happens in startLoad.
     */
    @Override
    public final void prepareAd() {
    }

    @Override
    public final void startLoad(String placement, HashMap map) {
        this.adUnitId = placement;
        Object keyValue = map.get("r7kr");
        String key;
        // A missing "r7kr" entry makes the ad unit id double as the request key.
        if (keyValue == null || (key = keyValue.toString()) == null) {
            key = placement;
        }
        this.requestKey = key;
        // The ad unit id and request key are already updated when the gate refuses, but the price
        // and markup keep their old values.
        if (!this.loadGate.canLoad(placement, this)) {
            return;
        }
        try {
            // When "HTN_Arm5" is missing, String.valueOf yields "null", which is non-empty, so
            // parseDouble throws and bidPrice keeps its old value. A value of "250", for example,
            // gives 2.5.
            this.priceText = String.valueOf(map.get("HTN_Arm5"));
            if (this.priceText.length() > 0) {
                this.bidPrice = Double.parseDouble(this.priceText) / 100;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Object markupValue = map.get("l467");
        // A missing or non-String "l467" entry leaves the markup as "".
        String markup = markupValue instanceof String ? (String) markupValue : null;
        this.adMarkup = markup == null ? "" : markup;
        Context context = ContextProvider.getContext();
        if (context != null) {
            // InterstitialLoadTask runs on the main dispatcher within AppScope; the load result
            // arrives there and not in this method.
            BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InterstitialLoadTask(this, placement, context, null));
            return;
        }
        // Reached only when the gate allowed the load but no context was available.
        notifyFailure(-10008, "ERROR_LOAD_NULL");
    }

    @Override
    public final boolean showAd(Activity activity) {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 == null) {
            return false;
        }
        // The listener is attached again on every show, and router type 0 sends the callbacks back
        // to this adapter.
        interstitialAd2.setOnPaidEventListener(new CallbackDispatcher(this, 20));
        FullScreenCallbackRouter fullScreenCallbackRouter = new FullScreenCallbackRouter(this, 0);
        interstitialAd2.setFullScreenContentCallback(fullScreenCallbackRouter);
        // Returning true means show was requested, not that the ad actually appeared.
        interstitialAd2.show(activity);
        return true;
    }
}
