// Stand-in for the TradPlus ADX SDK, which can't be had here: only what the app calls.
package com.tp.adx.sdk;

import advertiser.AdvertiserInfoPopup;
import android.view.View;

/**
 * The SDK's in-feed video ad: {@code j} is the loaded bid, {@code B} the ad view (the stand-in's
 * view shows "Ad"), {@code C} the advertiser popup while one is shown.
 */
public class InnerMediaVideoMgr {
    public Bid j = new Bid(null);
    public View B;
    public AdvertiserInfoPopup C;

    public InnerMediaVideoMgr(View adView) {
        B = adView;
    }

    /** A loaded bid; its ext names the advertiser. */
    public static class Bid {
        private final Ext ext;

        public Bid(Ext ext) {
            this.ext = ext;
        }

        public Ext getExt() {
            return ext;
        }
    }

    /** The advertiser details of a bid. */
    public static class Ext {
        private final String aboutAdvertiserLink;
        private final String advertiserInfo;

        public Ext(String aboutAdvertiserLink, String advertiserInfo) {
            this.aboutAdvertiserLink = aboutAdvertiserLink;
            this.advertiserInfo = advertiserInfo;
        }

        public String getAboutAdvertiserLink() {
            return aboutAdvertiserLink;
        }

        public String getAdvertiserinfo() {
            return advertiserInfo;
        }
    }
}
