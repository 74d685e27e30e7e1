// Stand-in for the Meta Audience Network ad SDK (it cannot be had here): own code written from the
// app's calls, no network.
// Renders a loaded native banner as the placeholder view (the word Ad) in the given colours.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_50,
        HEIGHT_100,
        HEIGHT_120
    }

    private NativeBannerAdView() {
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return render(context, ad, type, new NativeAdViewAttributes(context));
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        TextView view = placeholder(context);
        view.setBackgroundColor(attributes.backgroundColor);
        view.setTextColor(attributes.titleTextColor);
        view.setMinHeight((int) ((type == Type.HEIGHT_50 ? 50 : type == Type.HEIGHT_100 ? 100 : 120)
                * context.getResources().getDisplayMetrics().density));
        ad.onShown(view);
        return view;
    }
}
