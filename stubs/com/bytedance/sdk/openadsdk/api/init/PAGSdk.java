// Stand-in for the Pangle ad SDK init (it cannot be had here): own code written from the app's
// calls, no network.
// Init succeeds at once on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    private static boolean initialized;

    private PAGSdk() {
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initialized;
    }
}
