package app.camera.adapter

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.function.Consumer

/** Frees a provided surface and its texture once the consumer gives the surface back. */
class SurfaceReleaser(private val mode: Int, private val surface: Surface, private val texture: SurfaceTexture) :
    Consumer<Surface> {
    override fun accept(t: Surface) {
        surface.release()
        texture.release()
    }
}
