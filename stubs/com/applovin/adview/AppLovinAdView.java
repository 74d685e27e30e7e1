// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. The view an AppLovin banner or MREC shows in.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
