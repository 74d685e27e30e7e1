package com.web.devbroodyy.max.browser.ui.focus

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.file.model.MsBaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scanner.QrReader
import vision.InputImage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The QR scanner's work: reads codes from camera frames ([startScan]) and from a picture picked
 * from the gallery ([handleResult]). A found code is handed over once; later frames are dropped.
 */
class FocusVM : ViewModel() {

    /** Set once a code was found, so the result screen opens only once. */
    val found = AtomicBoolean(false)

    /** A frame being read; frames that arrive meanwhile are closed unread. */
    private val busy = AtomicBoolean(false)

    /**
     * Reads a code from one camera frame ([image] a Bitmap or an InputImage holding one, else the
     * [frame] itself when it is a CameraX ImageProxy) off the main thread, closes [frame]
     * when done and hands the code's text to [onResult] on the main thread.
     */
    fun startScan(activity: Activity, image: Any?, frame: AutoCloseable?, onResult: (Any?) -> Unit) {
        if (found.get() || !busy.compareAndSet(false, true)) {
            frame?.close()
            return
        }
        viewModelScope.launch {
            val text = withContext(Dispatchers.Default) {
                try {
                    val bitmap = image as? Bitmap ?: (image as? InputImage)?.bitmap ?: (frame as? ImageProxy)?.let { proxy ->
                        try {
                            proxy.toBitmap()
                        } catch (e: Exception) {
                            null
                        }
                    }
                    bitmap?.let { QrReader.read(it) }
                } finally {
                    frame?.close()
                }
            }
            busy.set(false)
            if (!text.isNullOrEmpty() && !activity.isFinishing && found.compareAndSet(false, true)) {
                onResult(text)
            }
        }
    }

    companion object {
        /**
         * Reads a code from the first picture of [picked] (the gallery choice) and hands its text
         * to [onText]; a picture without a code ends the scan with an empty text.
         */
        @JvmStatic
        fun handleResult(vm: FocusVM, activity: FragmentActivity, onText: (String) -> Unit, picked: List<MsBaseInfo>): Any? {
            val path = picked.firstOrNull()?.path ?: return Unit
            vm.viewModelScope.launch {
                val text = withContext(Dispatchers.IO) {
                    BitmapFactory.decodeFile(path)?.let { QrReader.read(it) }
                }
                if (!activity.isFinishing) onText(text.orEmpty())
            }
            return Unit
        }
    }
}
