// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// A banner view: a load adds the placeholder and reports loaded and an impression.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids = new MBridgeIds("", "");
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.post(() -> {
            removeAllViews();
            android.widget.TextView view = Placeholder.view(getContext());
            view.setOnClickListener(v -> {
                if (listener != null) listener.onClick(ids);
            });
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onLoadSuccessed(ids);
                listener.onLogImpression(ids);
            }
        });
    }

    public void loadFromBid(String token) {
        load();
    }

    public void release() {
        removeAllViews();
        listener = null;
    }
}
