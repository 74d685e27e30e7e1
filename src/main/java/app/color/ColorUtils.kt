package app.color

/**
 * The token AdManager hands the rewarded slot when it asks it to preload (kind 16); the slot
 * keeps it as the load's callback and nothing calls back through it.
 */
class ColorUtils(@JvmField val kind: Int)
