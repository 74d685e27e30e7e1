package app.measurement

import android.os.Bundle
import app.analyticsutil.AnalyticsUtils

/**
 * The checks AnalyticsManager runs before it hands a listener or an event to the measurement SDK:
 * a known origin, parameters present, and an event name the SDK takes (1 to 40 characters).
 */
object EventValidator {
    private const val MAX_EVENT_NAME_LENGTH = 40

    @JvmStatic
    fun isValidOrigin(origin: String?): Boolean = AnalyticsUtils.isEnabled(origin)

    @JvmStatic
    fun isValidParams(params: Bundle?, name: String?): Boolean = params != null && name != null

    @JvmStatic
    fun isValidEvent(origin: String?, name: String?, params: Bundle?): Boolean =
        isValidOrigin(origin) && !name.isNullOrBlank() && name.length <= MAX_EVENT_NAME_LENGTH
}
