// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. An ad the SDK served.
package com.applovin.sdk;

public interface AppLovinAd {
    long getAdIdNumber();

    String getZoneId();
}
