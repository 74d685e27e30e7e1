package app.stats

/** The mediation report, imported from this package by AdSession2. */
typealias AppContext = app.ads.MediationReport
