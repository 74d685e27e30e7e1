// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The vendor OAID (advertising id) sources the ad SDK asks by phone brand (BackgroundTask kind 8).
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.oaid.DispatcherQueue;
import app.oaid.OaidCallback;

/**
 * The connection to the Huawei id service. Reading the id needs the vendor's binder interface,
 * which is not here, so a connected service is reported as a failure and unbound.
 */
public class ConnectionCallback implements ServiceConnection {
    public final DispatcherQueue lookup;
    public final int kind;

    public ConnectionCallback(DispatcherQueue lookup, int kind) {
        this.lookup = lookup;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (lookup.callback instanceof OaidCallback) {
            ((OaidCallback) lookup.callback).onFailure("Huawei id service interface not available");
        }
        if (lookup.context instanceof android.content.Context) {
            ((android.content.Context) lookup.context).unbindService(this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
