package focusui

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.focus.DeferredTask
import app.focus.FileData
import app.startup.AnalyzerBinding
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity

/**
 * The scan screen's frame analyzer: each camera frame goes through [DeferredTask] kind 0, which
 * wires the torch and gallery buttons on the first frame and hands the frame to the screen's
 * FocusVM to read codes from.
 */
class FocusActivityRef(@JvmField val activity: FocusActivity) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        val info = image.imageInfo
        CallbackToFutureAdapter.getFuture<Any?> { completer ->
            DeferredTask(
                FileData(true, false, info.rotationDegrees),
                image,
                info.sensorToBufferTransformMatrix,
                image,
                Rect(image.cropRect),
                AnalyzerBinding(this, 0),
                completer,
            ).run()
            "FocusActivityRef.analyze"
        }
    }
}
