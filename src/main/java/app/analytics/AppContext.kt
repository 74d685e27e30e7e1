package app.analytics

/** The mediation report, imported from this package by AnalyticsLogger. */
typealias AppContext = app.ads.MediationReport
