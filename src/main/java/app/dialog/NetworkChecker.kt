package app.dialog

/** The network check (app.ads.NetworkChecker), used unqualified by DetectDialog. */
typealias NetworkChecker = app.ads.NetworkChecker
