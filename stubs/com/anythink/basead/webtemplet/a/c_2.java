// Stand-in for an obfuscated class of the AnyThink (TopOn) ad SDK (it cannot be had here): the
// bridge between an ad's web template and the SDK. The placeholder ads have no web template, so
// the template's calls are only logged.
package com.anythink.basead.webtemplet.a;

import android.util.Log;
import android.webkit.WebView;

public class c_2 {
    private static final String TAG = "ATWebTemplate";

    /** The template in [webView] asked for [action] with [data]. */
    public static void d(c_2 template, WebView webView, String action, String data) {
        Log.d(TAG, "action " + action);
    }

    /** The template reported a status change [action] with [data]. */
    public static void c(c_2 template, Object data, String webView, String action) {
        Log.d(TAG, "status " + action);
    }
}
