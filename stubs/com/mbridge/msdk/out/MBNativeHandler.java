// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// A native ad loader: a load answers with one placeholder campaign.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MBNativeHandler {
    protected final Map<String, Object> properties;
    protected NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public boolean load() {
        Placeholder.post(() -> {
            if (listener != null) listener.onAdLoaded(Collections.singletonList(new Campaign()), 2);
        });
        return true;
    }

    public void registerView(View view, Campaign campaign) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick(campaign);
            });
        }
        if (listener != null) listener.onLoggingImpression(1);
    }

    public void unregisterView(View view, Campaign campaign) {
        if (view != null) view.setOnClickListener(null);
    }

    public void release() {
        listener = null;
    }
}
