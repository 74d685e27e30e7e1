/*
 * Collects static helpers used across the app: reporting ad and consent outcomes to a listener,
 * turning camera frames and bitmaps into one byte buffer (full luma plane, then interleaved
 * chroma), loading drawables with theme and fallback handling, tagging views with tree owners,
 * wrapping sockets and streams as sink and source types, and caching a database helper. The
 * abstract class adds only empty enter/exit hooks and a translation read. Shared mutable state
 * sits in the companion: vectorDrawablesEnabled is switched off for good after a
 * NoClassDefFoundError, and activeRequest is cancelled and cleared by disposeLifecycle.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.Image
import android.media.ImageReader
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import ads.AdStatusListener
import animation.TranslationProvider
import app.ads.AnalyticsLogger
import adconsent.ConsentFormCallback
import adconsent.ConsentHost
import app.ads.EventGroup
import app.ads.SceneRegistry
import app.analytics3.EventReporter
import app.data.ObserverHandle
import androidx.savedstate.SavedStateRegistryOwner
import app.ui.base.BaseActivity
import app.util2.MmkvStore
import imaging.CacheWriteTask
import com.google.android.gms.common.internal.Preconditions
import com.google.android.ump.FormError
import androidx.activity.OnBackPressedDispatcherOwner
import network.SocketTimeout
import content.DrawableHelper
import androidx.activity.ComponentActivity
import vision.InputImage
import res.ResourcesCompatImpl
import requests.RequestHandle
import tracking.AppContext
import themes.ThemeWrapper
import graphics.DrawableManager
import streams.BookmarkFlow
import streams.CategoryConverter
import streams.RealSink
import streams.RealSource
import mathutil.HashUtils
import refs.RefHolder
import webview.WebViewHolder
import exceptions.FrameException
import database.DatabaseHelper
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import com.web.devbroodyy.max.browser.R

abstract class CommonUtils : TranslationProvider, WebViewHolder {

    override fun onEnter() {}
    override fun onExit() {}

    /**
     * Reports the view's current vertical offset; the container argument is not consulted.
     */
    override fun getTranslation(v: View, recyclerView: ViewGroup): Float = v.translationY

    companion object {
        /**
         * Volatile so that loadDrawable's switch-off is seen by other threads; nothing here sets
         * it back to true.
         */
        @Volatile @JvmField var vectorDrawablesEnabled = true
        @JvmField var status: String = ""
        /**
         * disposeLifecycle cancels this with cancel(false) and then nulls it.
         */
        @JvmField var activeRequest: RequestHandle? = null
        @JvmField var pendingMessage: String? = ""

        @JvmStatic
        fun reportEventAndSetStatus(errorCode: Int, holder: ObserverHandle) {
            if (!(AnalyticsLogger.eventConfig.value as SceneRegistry).isEnabled(EventGroup.EVENT_C)) {
                AppContext.logEvent("c4", mutableListOf("a" to errorCode.toString()))
            }
            (holder.listener as AdStatusListener).onAdError(errorCode)
            MmkvStore.put(true, "hnpusasdOXzmD")
        }

        @JvmStatic
        fun showConsentForm(adHost: ConsentHost, activity: BaseActivity<*, *>, holder: ObserverHandle) {
            if (!(AnalyticsLogger.eventConfig.value as SceneRegistry).isEnabled(EventGroup.EVENT_C)) {
                AppContext.logEvent("c5", null)
            }
            // Logged on every call, unlike "c5", which depends on the EVENT_C check.
            EventReporter.logEvent("ZB_Gdpr_show", null)

            (holder.listener as AdStatusListener).onAdDismissed()

            val callback = ConsentFormCallback(adHost, activity, holder, 0)

            // A form is shown only once; without one the dismissal is reported directly
            val form = adHost.consentForm
            if (form == null) {
                // A FormError with code -1 and an empty message drives the callback's dismissal
                // path even though no form appeared.
                callback.onConsentFormDismissed(FormError(-1, ""))
            } else {
                // Clearing the field before show means a second call finds null and takes the
                // direct-dismissal path.
                adHost.consentForm = null
                form.show(activity, callback)
            }
        }

        /**
         * Each call wraps this source in a new BookmarkFlow.
         */
        @JvmStatic
        fun RealSource.asFlow(): BookmarkFlow = BookmarkFlow(this)

        // Returns the frame as NV21 bytes
        @JvmStatic
        @Throws(FrameException::class)
        fun imageToYuvBuffer(image: InputImage): ByteBuffer = when (image.format) {
            17 -> Preconditions.checkNotNull<ByteBuffer>(null)
            -1 -> {
                val bitmap = Preconditions.checkNotNull(image.bitmap)
                val softwareBitmap = if (bitmap.getConfig() == Bitmap.Config.HARDWARE)
                    bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable()) else bitmap
                convertBitmapToYuv(softwareBitmap)
            }
            35 -> {
                val planes = Preconditions.checkNotNull(image.getPlanes())
                val pixelCount = image.width * image.height
                // Luma bytes plus half as many chroma bytes; for 640x480 that is 307200 + 153600 =
                // 460800.
                val yuvBytes = ByteArray(pixelCount / 4 * 2 + pixelCount)
                val uBuffer = planes[1].getBuffer()
                val vBuffer = planes[2].getBuffer()
                // Shifting V's position up by one and U's limit down by one lines up the two
                // windows, so compareTo returns 0 only when V's bytes, offset by one, match U's.
                // Both are restored right after the check.
                val uPosition = vBuffer.position()
                val uLimit = uBuffer.limit()
                vBuffer.position(uPosition + 1)
                uBuffer.limit(uLimit - 1)
                // Half the pixel count; for 640x480 the V window must then have exactly 153598
                // bytes left.
                val uvBufferSize = (pixelCount + pixelCount) / 4
                // The chroma planes already overlap as interleaved VU data
                val isUvContiguous = vBuffer.remaining() == uvBufferSize - 2 && vBuffer.compareTo(uBuffer) == 0
                vBuffer.position(uPosition)
                uBuffer.limit(uLimit)
                if (isUvContiguous) {
                    // In the overlapping case the luma plane is copied whole, then the first V
                    // byte, then the rest of the chroma from the U buffer, which already
                    // alternates with V.
                    planes[0].getBuffer().get(yuvBytes, 0, pixelCount)
                    val uvSrc = planes[1].getBuffer()
                    planes[2].getBuffer().get(yuvBytes, pixelCount, 1)
                    uvSrc.get(yuvBytes, pixelCount + 1, uvBufferSize - 1)
                } else {
                    // Otherwise each plane is copied by stride: luma with step 1, V at even
                    // offsets from pixelCount and U at odd offsets, giving V,U order.
                    copyPlane(planes[0], image.width, image.height, yuvBytes, 0, 1)
                    copyPlane(planes[1], image.width, image.height, yuvBytes, pixelCount + 1, 2)
                    copyPlane(planes[2], image.width, image.height, yuvBytes, pixelCount, 2)
                }
                ByteBuffer.wrap(yuvBytes)
            }
            842094169 -> {
                Preconditions.checkNotNull<ByteBuffer>(null).let { buf ->
                    buf.rewind()
                    val totalSize = buf.limit()
                    val bytesPerComponent = totalSize / 6
                    val rawOutput = ByteBuffer.allocateDirect(totalSize)
                    var i = 0
                    while (i < bytesPerComponent * 4) {
                        rawOutput.put(i, buf.get(i))
                        i++
                    }
                    i = 0
                    while (i < bytesPerComponent * 2) {
                        val offset = (i % 2) * bytesPerComponent + bytesPerComponent * 4
                        rawOutput.put(bytesPerComponent * 4 + i, buf.get(i / 2 + offset))
                        i++
                    }
                    rawOutput
                }
            }
            else -> throw FrameException("Unsupported image format", 13)
        }

        /**
         * Buffer size is pixelCount plus two bytes for each ceil(h/2)*ceil(w/2) chroma sample; a
         * 3x3 bitmap needs 9 + 8 = 17 bytes. Chroma is written only on even rows at even idx.
         * Because idx = r*width + c and r is even, idx parity equals column parity, so the pairs
         * fill the chroma area exactly.
         */
        private fun convertBitmapToYuv(bitmap: Bitmap): ByteBuffer {
            val pixelCount = bitmap.width * bitmap.height
            val pixels = IntArray(pixelCount)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val halfHeight = java.lang.Math.ceil(bitmap.height / 2.0).toInt()
            val halfWidth = java.lang.Math.ceil(bitmap.width / 2.0).toInt()
            val yuvBuffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * halfWidth + pixelCount)
            var yOffset = 0
            var uvOffset = pixelCount
            var idx = 0
            for (r in 0 until bitmap.height) {
                var c = 0
                while (c < bitmap.width) {
                    val argb = pixels[idx]
                    val b = argb and 0xFF
                    val nextYOffset = yOffset + 1
                    val red = (argb shr 16) and 0xFF
                    val green = (argb shr 8) and 0xFF
                    // Luma comes from the combined weighted sum, shifted right by 8, offset by 16
                    // and capped at 255.
                    yuvBuffer.put(yOffset, minOf(255, (HashUtils.combine(b, 25, green * 129 + red * 66, 128) shr 8) + 16).toByte())
                    if (r % 2 == 0 && idx % 2 == 0) {
                        val nextUvOffset = uvOffset + 1
                        // V is written before U. For pure red (255,0,0), V = (28560+128)>>8 + 128
                        // = 240 and U = (-9690+128)>>8 + 128 = -38 + 128 = 90.
                        yuvBuffer.put(uvOffset, minOf(255, ((red * 112 - green * 94 - b * 18 + 128) shr 8) + 128).toByte())
                        uvOffset += 2
                        yuvBuffer.put(nextUvOffset, minOf(255, ((red * -38 - green * 74 + b * 112 + 128) shr 8) + 128).toByte())
                    }
                    idx++
                    c++
                    yOffset = nextYOffset
                }
            }
            return yuvBuffer
        }

        @JvmStatic
        fun copyPlane(plane: Image.Plane, w: Int, h: Int, output: ByteArray, startPos: Int, step: Int) {
            var rowStart = 0
            val buf = plane.getBuffer()
            buf.rewind()
            val bufLen = buf.limit()
            val rows = (bufLen + plane.getRowStride() - 1) / plane.getRowStride()

            if (rows != 0) {
                val step2 = w / (h / rows)
                var outPos = startPos
                var r = 0
                while (r < rows) {
                    var bufPos = rowStart
                    for (col in 0 until step2) {
                        output[outPos] = buf.get(bufPos)
                        bufPos += plane.getPixelStride()
                        outPos += step
                    }
                    rowStart += plane.getRowStride()
                    r = r + 1
                }
            }
        }

        /**
         * Each call creates a new ImageReader and wraps it in a CacheWriteTask.
         */
        @JvmStatic
        fun createImageReader(w: Int, h: Int, format: Int, maxImages: Int): CacheWriteTask =
            CacheWriteTask(ImageReader.newInstance(w, h, format, maxImages))

        @JvmStatic
        fun disposeLifecycle(sender: FragmentActivity?, observer: LifecycleObserver?) {
            if (observer != null) {
                // The observer is only detached when the sender is a ComponentActivity. The active
                // request is cancelled and cleared in every case.
                val lifecycle = (sender as? ComponentActivity)?.lifecycle
                lifecycle?.removeObserver(observer)
            }
            val req = activeRequest
            if (req != null) req.cancel(false)
            activeRequest = null
        }

        @JvmStatic
        fun loadDrawable(context: Context, resourceContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (vectorDrawablesEnabled) {
                    return getDrawableWithTheme(resourceContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                vectorDrawablesEnabled = false
            } catch (e: IllegalStateException) {
                if (context.packageName != resourceContext.packageName) {
                    return DrawableHelper.getDrawable(resourceContext, resId)
                }
                throw e
            } catch (ignored: Resources.NotFoundException) {}

            var targetTheme = theme
            if (targetTheme == null) {
                targetTheme = resourceContext.theme
            }
            return ResourcesCompatImpl.getDrawable(resourceContext.resources, resId, targetTheme)
        }

        @JvmStatic
        fun getDrawableWithTheme(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            var ctx: Context = context
            if (theme != null) {
                val wrapper = ThemeWrapper(context)
                wrapper.themeOverride = theme
                wrapper.applyConfiguration(theme.resources.configuration)
                ctx = wrapper
            }
            return DrawableManager.getDrawable(ctx, resId)
        }

        @JvmStatic
        fun View.setOnBackPressedOwner(owner: OnBackPressedDispatcherOwner) {
            // Stored under a fixed tag id, so a later call replaces the earlier owner.
            setTag(R.id.view_tree_on_back_pressed_owner, owner)
        }

        @JvmStatic
        fun View.setSavedStateOwner(owner: SavedStateRegistryOwner?) {
            setTag(R.id.view_tree_saved_state_owner, owner)
        }

        /**
         * True only when a cause and a message are both present and the message holds the exact,
         * case-sensitive text.
         */
        @JvmStatic
        fun AssertionError.isGetsocknameFailure(): Boolean {
            return cause != null && message != null && message!!.contains("getsockname failed", ignoreCase = false)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.socketSink(): RealSink {
            // The output stream, which throws IOException for a closed or unconnected socket, is
            // wrapped with the timeout, and the result is wrapped again by an outer sink sharing
            // that same timeout.
            val st = SocketTimeout(this)
            val sink = RealSink(this.getOutputStream(), st)
            return RealSink(st, sink)
        }

        @JvmStatic
        fun InputStream.inputStreamSource(): RealSource {
            // A new CategoryConverter is made for every stream.
            return RealSource(this, CategoryConverter())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.socketSource(): RealSource {
            // Mirrors socketSink: the inner source reads the socket's input stream, and the outer
            // source shares the same timeout.
            val st = SocketTimeout(this)
            val src = RealSource(this.getInputStream(), st)
            return RealSource(st, src)
        }

        @JvmStatic
        fun getThemeResourceId(context: Context, attr: Int): Int {
            // The attribute is read from the platform Animation_Activity style; -1 comes back when
            // it holds no resource. The TypedArray is recycled before returning.
            val attrs = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resId = attrs.getResourceId(0, -1)
            attrs.recycle()
            return resId
        }

        @JvmStatic
        fun describeCameraFlags(flags: Int) {
            // Names are collected in a fixed order that does not follow bit value, so flags 5
            // gives IMAGE_CAPTURE|PREVIEW.
            val flagNames = mutableListOf<String>()
            if (flags and 4 != 0) flagNames.add("IMAGE_CAPTURE")
            if (flags and 1 != 0) flagNames.add("PREVIEW")
            if (flags and 2 != 0) flagNames.add("VIDEO_CAPTURE")
            java.lang.String.join("|", flagNames)
        }

        @JvmStatic
        fun getOrCreateHelper(refHolder: RefHolder, db: SQLiteDatabase): DatabaseHelper {
            val existing = refHolder.value as DatabaseHelper?
            if (existing != null && existing.database == db) return existing
            val helper = DatabaseHelper(db)
            refHolder.value = helper
            return helper
        }
    }
}
