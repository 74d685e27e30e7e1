// Stand-in for the Pangle ad SDK init (it cannot be had here): own code written from the app's
// calls, no network.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Keeps only the app id and icon; the builder ignores useTextureView, supportMultiProcess and
 * debugLog, unlike Pangle's, which applies them.
 */
public class PAGConfig {
    private final String appId;
    private final int appIcon;

    PAGConfig(String appId, int appIcon) {
        this.appId = appId;
        this.appIcon = appIcon;
    }

    public String getAppId() {
        return appId;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public static class Builder {
        private String appId = "";
        private int appIcon;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int icon) {
            this.appIcon = icon;
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder debugLog(boolean debug) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId, appIcon);
        }
    }
}
