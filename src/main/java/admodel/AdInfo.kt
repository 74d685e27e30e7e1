package admodel

/**
 * What the ad events report about one ad: its unit [id], [placementId], format and category, the
 * result code of its load, and the scene it was shown for.
 */
class AdInfo(
    @JvmField val id: String?,
    @JvmField val placementId: String?,
    @JvmField val adFormat: Int,
    @JvmField val category: Int,
    @JvmField var resultCode: Int
) {
    /** The scene the ad was asked for (set by the slot before it shows the ad). */
    @JvmField
    var scene: String? = null

    val sceneId: String?
        get() = scene

    val adUnitId: String?
        get() = id
}
