// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The vendor OAID (advertising id) sources the ad SDK asks by phone brand (BackgroundTask kind 8).
package app.oaid;

import android.content.Context;

/** The OPPO / OnePlus id service; without the vendor service on this device the callback hears a failure. */
public class OppoIdSource {
    public final Context context;

    public OppoIdSource(Context context) {
        this.context = context;
    }

    public void fetchId(OaidCallback callback) {
        callback.onFailure("OPPO id service not available");
    }
}
