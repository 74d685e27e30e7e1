// Stand-in for the Mintegral/MBridge ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// The SDK's own full-screen ad screen: the placeholder ad (the word Ad) fills it; a tap on it is a
// click, leaving the screen closes the ad.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public final class PlaceholderActivity extends Activity {
    /** What the next screen opened reports its click and close to (one full-screen ad at a time). */
    static Runnable nextClick;
    static Runnable nextClose;

    private Runnable onClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Runnable onClick = nextClick;
        onClose = nextClose;
        nextClick = null;
        nextClose = null;
        TextView view = Placeholder.view(this);
        view.setOnClickListener(v -> {
            if (onClick != null) onClick.run();
        });
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onClose != null) onClose.run();
        onClose = null;
    }
}
