// Stand-in for the Google Mobile Ads SDK (AdMob; it cannot be had here): own code written from the
// app's calls, no network.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdRequest;

/**
 * Carries an ad unit, its request and a buffer size (one unless the Builder sets another);
 * RewardedAdPreloader here never reads any of them.
 */
public final class PreloadConfiguration {
    private final String adUnitId;
    private final AdRequest request;
    private final int bufferSize;

    private PreloadConfiguration(String adUnitId, AdRequest request, int bufferSize) {
        this.adUnitId = adUnitId;
        this.request = request;
        this.bufferSize = bufferSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdRequest getAdRequest() {
        return request;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public static final class Builder {
        private final String adUnitId;
        private AdRequest request;
        private int bufferSize = 1;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setAdRequest(AdRequest request) {
            this.request = request;
            return this;
        }

        public Builder setBufferSize(int size) {
            this.bufferSize = size;
            return this;
        }

        public PreloadConfiguration build() {
            return new PreloadConfiguration(adUnitId, request, bufferSize);
        }
    }
}
