package app.analytics2

/**
 * The analytics-connector role that AnalyticsManager implements (the decompiler named it
 * AdPriceParser); it is the [AnalyticsService] that ActivityTracker finds in ClientConfig.
 */
interface AdPriceParser : AnalyticsService
