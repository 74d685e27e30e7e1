package navi

/** The same listener, imported from this package by RewardedSlot. */
typealias NaviItem = app.nav.NaviItem
