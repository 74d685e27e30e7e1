/*
 * Runs the QR scanner screen. Once the camera permission is granted, a CameraX controller bound to
 * the activity's lifecycle feeds frames to a single-thread analyzer, which passes each one to
 * FocusVM.startScan together with a callback for the code's text. The buttons and the torch state
 * reach the screen through FocusCallback objects, and the FocusHost overrides below act on the
 * same controller. A gallery picture is turned into a file path and handed on as a one-item
 * MsBaseInfo list.
 */
package com.web.devbroodyy.max.browser.ui.focus

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.TorchState
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.file.model.MsBaseInfo
import app.focus.FocusCallback
import app.focus.FocusHost
import app.startup2.ActionRunner
import app.ui.base.BaseActivity
import app.ui.handlers.ActionFunction
import focussession.FocusSession
import com.web.devbroodyy.max.browser.databinding.ActivityFocusBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The QR scanner: the camera preview reads codes frame by frame (through [FocusVM]); the torch,
 * gallery, camera-switch and close buttons sit over it. A found code opens FocusResultActivity
 * ([FocusCallback] kind 1). Without the camera permission the screen closes.
 */
class FocusActivity : BaseActivity<ActivityFocusBinding, FocusVM>(), FocusHost {

    /** Set when the first frame was analysed (the buttons are wired once). */
    val analyzerStarted = AtomicBoolean(false)

    /**
     * Null until startCamera runs, so the torch and camera-switch actions do nothing before the
     * permission is granted.
     */
    private var controller: LifecycleCameraController? = null

    /** The running camera session (the frame analyzer reads the torch state through it), null before the camera starts. */
    val session: FocusSession?
        get() = controller?.let { FocusSession(it) }

    private val analysisExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    private lateinit var pickPicture: ActivityResultLauncher<String>

    override fun onCreated(savedInstanceState: Bundle?) {
        // Activity result launchers must be registered before the activity is started, so this
        // happens here rather than on click.
        pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) ActionFunction(viewModel, this, FocusCallback(this, 1), 16).invoke(listOf(MsBaseInfo(pathOf(uri))))
        }
        binding.closeButton.setOnClickListener { finish() }
        binding.ivFlashlight.setOnClickListener { FocusCallback(this, 3).invoke(null) }
        binding.ivPic.setOnClickListener { FocusCallback(this, 4).invoke(null) }
        binding.switchCameraButton.setOnClickListener { switchCamera() }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CAMERA) return
        // An empty result array means the request was cancelled, and it is handled like a refusal.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startCamera() else ActionRunner(13, this, null).invoke()
    }

    private fun startCamera() {
        val cameraController = LifecycleCameraController(this)
        cameraController.setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
        // Frames that arrive while one is being analysed are dropped, and only the newest is kept.
        cameraController.imageAnalysisBackpressureStrategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
        cameraController.setImageAnalysisAnalyzer(analysisExecutor) { proxy ->
            analyzerStarted.set(true)
            val bitmap = try {
                // A failed conversion passes null, and startScan then tries the proxy itself.
                proxy.toBitmap()
            } catch (e: Throwable) {
                null
            }
            // startScan closes the proxy, which CameraX needs before it delivers the next frame.
            viewModel.startScan(this, bitmap, proxy, FocusCallback(this, 1))
        }
        cameraController.torchState.observe(this) { FocusCallback(this, 2).invoke(it) }
        // The camera opens and closes with this activity's lifecycle.
        cameraController.bindToLifecycle(this)
        binding.cameraPreview.controller = cameraController
        controller = cameraController
    }

    private fun switchCamera() {
        val cameraController = controller ?: return
        // Any selector other than the default back camera switches to the back camera.
        val next = if (cameraController.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        // A device without the other camera keeps the current one.
        if (cameraController.hasCamera(next)) cameraController.cameraSelector = next
    }

    /** The file of a picture chosen in the gallery: the media store's path, else a cached copy of its content. */
    private fun pathOf(uri: android.net.Uri): String =
        runCatching {
            // The DATA column gives a file path for media store pictures. A null path or a failed
            // query falls through to copying.
            contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        }.getOrNull() ?: copyToCache(uri)

    private fun copyToCache(uri: android.net.Uri): String = runCatching {
        // Every pick overwrites the same cache file. If the copy fails, the uri's own path is
        // returned.
        val file = java.io.File(cacheDir, "focus_pick")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.absolutePath
    }.getOrElse { uri.path.orEmpty() }

    override fun updateTorchState(state: Int) {
        binding.ivFlashlight.isSelected = state == TorchState.ON
        // Hidden only when the camera reports no flash. Before the camera binds, cameraInfo is
        // null and the button stays visible.
        binding.ivFlashlight.visibility = if (controller?.cameraInfo?.hasFlashUnit() == false) View.GONE else View.VISIBLE
    }

    override fun toggleTorch() {
        val cameraController = controller ?: return
        // A null torch state counts as off, so the first press turns the torch on.
        cameraController.enableTorch(cameraController.torchState.value != TorchState.ON)
    }

    override fun openGallery() {
        pickPicture.launch("image/*")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis thread along with the screen.
        analysisExecutor.shutdown()
    }

    companion object {
        private const val REQUEST_CAMERA = 1001
    }
}
