package app.measurement

import app.data.AdEventRelay
import com.google.android.gms.measurement.api.AppMeasurementSdk

/**
 * The listener AnalyticsManager keeps for the in-app messaging origin ("fiam"): the measurement
 * SDK the events come from and the relay they are passed on to.
 */
class FiamEventHandler(@JvmField val sdk: AppMeasurementSdk, @JvmField val relay: AdEventRelay)

/** The listener AnalyticsManager keeps for the crash-reporting origin ("clx"). */
class ClxEventHandler(@JvmField val sdk: AppMeasurementSdk, @JvmField val relay: AdEventRelay)
