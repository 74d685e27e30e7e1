package app.location

/** The same helper, imported from this package by CallbackSwitchAdapter. */
typealias LocationHelper = location.LocationHelper
