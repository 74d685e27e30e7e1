// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// A rewarded video of one unit: loads the placeholder; shows it full screen; closing it earns the reward.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler {
    protected final Context context;
    protected final MBridgeIds ids;
    protected RewardVideoListener listener;
    protected boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void load() {
        Placeholder.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onLoadSuccess(ids);
                listener.onVideoLoadSuccess(ids);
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
                    if (listener != null) listener.onVideoAdClicked(ids);
                },
                () -> {
                    if (listener != null) {
                        listener.onVideoComplete(ids);
                        listener.onAdClose(ids, new RewardInfo(true));
                    }
                });
        if (listener != null) {
            if (shown) listener.onAdShow(ids);
            else listener.onShowFail(ids, "no activity");
        }
    }
}
