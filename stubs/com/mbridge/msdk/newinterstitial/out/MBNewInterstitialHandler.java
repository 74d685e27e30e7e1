// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// An interstitial of one unit: loads the placeholder and shows it full screen.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.Placeholder;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {
    protected final Context context;
    protected final MBridgeIds ids;
    protected NewInterstitialListener listener;
    protected boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    public void load() {
        Placeholder.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        boolean shown = Placeholder.showFullScreen(context,
                () -> {
                    if (listener != null) listener.onAdClicked(ids);
                },
                () -> {
                    if (listener != null) listener.onAdClose(ids, new RewardInfo(false));
                });
        if (listener != null) {
            if (shown) listener.onAdShow(ids);
            else listener.onShowFail(ids, "no activity");
        }
    }
}
