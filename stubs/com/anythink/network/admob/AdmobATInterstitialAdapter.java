// Stand-in for the AnyThink (TopOn) AdMob adapter (it cannot be had here): own code written from
// the app's calls, no network. The app only reads the adapter's unit-group record, which the
// placeholder does not have.
package com.anythink.network.admob;

public class AdmobATInterstitialAdapter {
    public Object unitGroupInfo;
}
