// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Shows an ad view's expanded state in an activity; the stand-in has none to show.
package com.applovin.impl;

import android.app.Activity;

public class a1_2 {
    public static void b(a1_2 adapter, com.applovin.impl.adview.a_2 expanded, Activity activity, String zoneId) {
    }
}
