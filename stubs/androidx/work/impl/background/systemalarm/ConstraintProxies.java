// Not a stand-in: public handles on WorkManager's constraint-proxy receivers. Their outer class
// ConstraintProxy is package-private, so code outside this package (app/support2/BackgroundTask.java,
// which replays ConstraintProxyUpdateReceiver's work) cannot name them; this class, in the same
// package, can.
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxies {
    public static final Class<?> BATTERY_NOT_LOW = ConstraintProxy.BatteryNotLowProxy.class;
    public static final Class<?> BATTERY_CHARGING = ConstraintProxy.BatteryChargingProxy.class;
    public static final Class<?> STORAGE_NOT_LOW = ConstraintProxy.StorageNotLowProxy.class;
    public static final Class<?> NETWORK_STATE = ConstraintProxy.NetworkStateProxy.class;
    /** ConstraintProxyUpdateReceiver's log tag. */
    public static final String UPDATE_RECEIVER_TAG = ConstraintProxyUpdateReceiver.TAG;

    private ConstraintProxies() {
    }
}
