// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Why an ad view could not show its ad.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
