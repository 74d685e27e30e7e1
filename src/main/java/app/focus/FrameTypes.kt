package app.focus

import android.graphics.Matrix
import androidx.camera.core.FlashState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.view.CameraController
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import camera.FlashViewModel
import vision.InputImage

/** What is known of a frame: its tags, time, rotation and sensor-to-buffer transform. */
typealias FrameMetadata = ImageInfo

/** A frame handed on to the scan with its own metadata and crop. */
typealias ImageProxyHolder = SettableImageProxy

/** The metadata of a frame with [rotation] degrees (the flash state is not known). */
fun FrameMetadata(tags: TagBundle, timestamp: Long, rotation: Int, transform: Matrix): FrameMetadata =
    ImmutableImageInfo.create(tags, timestamp, rotation, transform, FlashState.UNKNOWN)

/** The tags the camera put on the frame. */
fun ImageInfo.getCameraImageInfo(): TagBundle = tagBundle

/** What a frame's crop is set under (the frame guards its crop itself). */
val SettableImageProxy.lock: Any get() = this

/** The frame whose image this one hands out. */
val SettableImageProxy.delegate: ImageProxy get() = this

/** The metadata the frame was handed on with. */
val SettableImageProxy.metadata: ImageInfo get() = imageInfo

/** The torch of the controller's camera, null while no camera is bound. */
val CameraController.flashViewModel: FlashViewModel? get() = cameraInfo?.let { FlashViewModel(it) }

/** Checks that [rotation] is a right angle (0, 90, 180 or 270 degrees). */
fun InputImage.Companion.c(rotation: Int) {
    require(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) {
        "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
    }
}

/** The screen's view binding. */
internal fun BaseActivity<*, *>.binding(): ViewBinding = binding

/** The screen's view model. */
internal fun BaseActivity<*, *>.viewModel(): ViewModel = viewModel
