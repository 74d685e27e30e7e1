/*
 * Connects event sources to the measurement SDK. registerListener attaches one handler per origin
 * in a concurrent map. forwardEvent checks the origin, event name and parameters, then logs the
 * event through the same SDK.
 */
package app.analytics2;

import app.data.AdEventRelay;

import app.storage.DatabaseProvider;

import app.measurement.ClxEventHandler;
import app.measurement.EventValidator;
import app.measurement.FiamEventHandler;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsManager implements AdPriceParser {
    public static volatile AnalyticsManager instance;
    public final AppMeasurementSdk sdk;
    /**
     * Maps each registered origin name to its event handler.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsManager(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.sdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    public final DatabaseProvider registerListener(String str, AdEventRelay adEventRelay) {
        Preconditions.checkNotNull(adEventRelay);
        boolean validOrigin = EventValidator.isValidOrigin(str);
        ConcurrentHashMap concurrentHashMap = this.listeners;
        if (!validOrigin) {
            return null;
        }
        // An origin that already holds a non-null handler is refused with null, so a second
        // registration does not replace the first.
        if (!str.isEmpty() && concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null) {
            return null;
        }
        boolean isFiam = "fiam".equals(str);
        AppMeasurementSdk appMeasurementSdk = this.sdk;
        // Only "fiam" and "clx" get handlers; any other valid origin yields null and nothing is
        // stored for it.
        Object eventHandler = isFiam ? new FiamEventHandler(appMeasurementSdk, adEventRelay) : "clx".equals(str) ? new ClxEventHandler(appMeasurementSdk, adEventRelay) : null;
        if (eventHandler == null) {
            return null;
        }
        concurrentHashMap.put(str, eventHandler);
        // A non-null return marks success; each refusal above returns null instead.
        return new DatabaseProvider(6);
    }

    public final void forwardEvent(String str, String str2, Bundle bundle) {
        if (EventValidator.isValidOrigin(str) && EventValidator.isValidParams(bundle, str2) && EventValidator.isValidEvent(str, str2, bundle)) {
            // For the "clx" origin, an "_ae" event gets "_r" set to 1 in the caller's bundle
            // before it is logged.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
            this.sdk.logEvent(str, str2, bundle);
        }
    }
}
