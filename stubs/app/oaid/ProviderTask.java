// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The vendor OAID (advertising id) sources the ad SDK asks by phone brand (BackgroundTask kind 8).
package app.oaid;

import android.content.Context;

/**
 * A vendor id content provider (kind 22 Samsung, 21 Lenovo / Motorola); without the vendor
 * provider on this device the callback hears a failure.
 */
public class ProviderTask {
    public final Context context;
    public final int kind;

    public ProviderTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void fetchId(OaidCallback callback) {
        callback.onFailure("id provider not available");
    }
}
