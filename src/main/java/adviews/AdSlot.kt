package adviews

/** A place for an ad on a screen and its configuration (the ad unit it loads). */
class AdSlot(@JvmField val config: Config) {
    /** The slot's ad unit. */
    class Config(@JvmField val unitId: String)
}
