package app.adref

/** Where a slot's readiness is kept: the store of unit states and the slot's key in it. */
class AdSlotRef(@JvmField val store: Any?, @JvmField val key: Any?)
