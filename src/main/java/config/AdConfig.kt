package config

/** The mediation ad settings, imported from this package by ObserverDispatcher. */
typealias AdConfig = app.ads.AdConfig
