// Stand-in for an obfuscated AppLovin SDK internal (the SDK cannot be had here): the list item of
// the SDK's mediation debugger that app/browser/actions/ActionClickListener.java clicks through to.
// Without the SDK there is no debugger screen, so the click opens nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class u1_2 {
    /** Opens the details of item from activity; nothing to open without the SDK. */
    public static void X(u1_2 item, Activity activity, com.applovin.impl.sdk.k sdk, View clicked) {
    }
}
