// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Attaches a full-screen ad's views to an activity; the stand-in attaches nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class h2_2 {
    public static void e(h2_2 adapter, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
