// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// The placeholder every stand-in format loads: a plain view showing the word Ad; a full-screen ad
// opens it in the SDK's own screen (PlaceholderActivity).
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

    /**
     * Shows a full-screen placeholder in the SDK's own screen, opened from the context the handler
     * was given (in a new task from a context that is no activity).
     */
    public static boolean showFullScreen(Context context, Runnable onClick, Runnable onClose) {
        if (context == null) return false;
        PlaceholderActivity.nextClick = onClick;
        PlaceholderActivity.nextClose = onClose;
        Intent intent = new Intent(context, PlaceholderActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
