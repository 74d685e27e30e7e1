// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Builds the placeholder ad the stand-in "loads": a plain view that shows the word Ad.
package com.tradplus.ads.open;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdInfo;

public final class PlaceholderAd {
    private PlaceholderAd() {
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /**
     * Shows the placeholder full screen over [activity] in a dialog: a tap on it runs [onClick],
     * closing the dialog runs [onClose]. The full-screen stand-ins of every ad SDK show ads this way.
     */
    public static void showFullScreen(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = view(activity);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    /** The info of a placeholder ad of [unitId]; its price is 0. */
    public static TPAdInfo info(String unitId, int type) {
        TPAdInfo info = new TPAdInfo(unitId, null, "0", type, true);
        info.adSourceName = "placeholder";
        info.adSourceId = "0";
        return info;
    }
}
