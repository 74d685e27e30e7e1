// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// The SDK object: configuration, consent and init (which succeeds at once).
package com.mbridge.msdk.out;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private int consentStatus;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int status) {
        this.consentStatus = status;
    }

    public void setUserPrivateInfoType(Context context, String key, int status) {
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        if (listener != null) Placeholder.post(listener::onInitSuccess);
    }

    public void init(Map<String, String> config, Context context) {
    }
}
