// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// The placeholder every stand-in format loads: a plain view showing the word Ad; a full-screen ad
// opens it in a full-screen dialog (a tap is a click, closing the dialog closes the ad).
package com.mbridge.msdk.out;

import com.tradplus.ads.open.PlaceholderAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class Placeholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Shows a full-screen placeholder over the current activity, if one is known. */
    public static boolean showFullScreen(Context context, Runnable onClick, Runnable onClose) {
        if (!(context instanceof Activity)) return false;
        Activity activity = (Activity) context;
        PlaceholderAd.showFullScreen(activity, onClick, onClose);
        return true;
    }
}
