package model

/**
 * The settings of one placement as its load strategy reads them: the strategy [type], the ad
 * [format] and the most ads it keeps loaded ([maxLoads]).
 */
class PlacementConfig(@JvmField val type: Int, @JvmField val format: Int, @JvmField val maxLoads: Int)
