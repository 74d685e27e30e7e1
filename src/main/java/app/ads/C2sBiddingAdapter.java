/*
 * Client-to-server bidding adapter for a TradPlus custom native adapter. After the base class
 * loads the bid token, it looks up a held bid under bidKey. A ready bid is sent through
 * C2sTokenCallback; otherwise the adapter is marked not ready and the listener gets a failure.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.NativeAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class C2sBiddingAdapter extends BaseBiddingAdapter {
    public final String placementId;

    public C2sBiddingAdapter(NativeAdapter nativeAdapter, String str) {
        super(nativeAdapter);
        this.placementId = str;
    }

    @Override
    public final boolean isAdReady() {
        return this.adReady;
    }

    @Override
    public final void loadBidToken(Context context, Map bidOptions, Map serverExtras, TPBaseAdapter.OnC2STokenListener listener) {
        super.loadBidToken(context, bidOptions, serverExtras, listener);
        // A missing key gives null, which takes the failure branch just like a bid that is not
        // ready.
        HeldBid bid = (HeldBid) ((HashMap) BidRegistry.instance.bids).get(this.bidKey);
        if (bid != null && bid.ready) {
            bid.send(new C2sTokenCallback(this, listener));
        } else {
            this.adReady = false;
            // With a null listener, the failure only clears adReady.
            if (listener != null) {
                listener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }
}
