// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. A MAX full-screen ad; the stand-in has no ad to show.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.h_2;

public class MaxFullscreenAdImpl {
    public static void g(MaxFullscreenAdImpl ad, Activity activity, Context context, h_2 dialog) {
    }

    public static void d(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity) {
    }
}
