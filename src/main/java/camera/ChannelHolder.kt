package camera

import android.view.Surface

/** One capture configuration of a camera: the surfaces it draws into and who hears of their errors. */
class ChannelHolder(
    private val surfaceList: List<Surface>,
    @JvmField val errorListener: SurfaceTarget?,
) {
    fun surfaces(): List<Surface> = surfaceList
}
