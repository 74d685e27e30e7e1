package app.room

/** The TradPlus ad registry (app.ads.TradPlusAdRegistry), imported under this name by the splash adapter. */
typealias RoomUtils = app.ads.TradPlusAdRegistry
