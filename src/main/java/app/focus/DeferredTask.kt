/*
 * Packs one piece of deferred work into eight untyped slots so a single Runnable can carry either
 * a camera-frame analysis step or a call into MediationServiceImpl. The kind field picks the
 * branch in run and decides which types the slots are cast back to. For a frame, run checks that
 * analysis is still attached and wraps the frame with its rotation and transform metadata. It then
 * clips an optional crop, wires the focus screen's torch and buttons on the first frame only,
 * converts the frame to an InputImage and hands it to the view model's scan. The completer is
 * resolved when this ends, or fails with a cancellation error when analysis was detached.
 */
package app.focus

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.os.SystemClock
import android.view.ViewGroup
import androidx.camera.core.ImageProxy
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import app.db.sync.AnalysisCompleter
import app.startup.AnalyzerBinding
import app.startup2.FunctionObserver
import androidx.camera.core.impl.TagBundle
import camera.FlashViewModel
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.h_2
import com.applovin.impl.q2_2
import com.applovin.impl.t2_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.web.devbroodyy.max.browser.databinding.ActivityFocusBinding
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity
import com.web.devbroodyy.max.browser.ui.focus.FocusVM
import androidx.core.os.OperationCanceledException
import focussession.FocusSession
import focusui.FocusActivityRef
import focusui.FocusCallback
import views.ViewUtils
import vision.InputImage
import java.nio.Buffer
import java.nio.ByteBuffer

// Kind 0 analyzes a camera frame; every other kind forwards to MediationServiceImpl.
class DeferredTask : Runnable {
    /**
     * Chooses the branch in run. The first constructor always stores 0, while the second stores
     * whatever its caller passes. That value must not be 0, because branch 0 casts target to
     * FileData.
     */
    val kind: Int
    /**
     * The remaining slots hold different types for each kind and are cast back only in run, so a
     * type mismatch shows up there as a ClassCastException rather than at construction.
     */
    val target: Any?
    val source: Any?
    val transform: Any?
    val extra: Any?
    val region: Any?
    val context: Any?
    val callback: Any?

    constructor(fileData: FileData, loadTask: ImageProxy, matrix: Matrix, frameTask: ImageProxy, cropRect: Rect, binding: AnalyzerBinding, completer: AnalysisCompleter) {
        this.kind = 0;
        this.target = fileData;
        this.source = loadTask;
        this.transform = matrix;
        this.extra = frameTask;
        this.region = cropRect;
        this.context = binding;
        this.callback = completer;
    }

    /**
     * second goes into extra and third into transform. run passes source, extra and transform in
     * that order, so the call arguments end up in the caller's first, second, third order.
     */
    constructor(service: MediationServiceImpl, first: Any?, second: Any?, third: Any?, fourth: Any?, activity: Activity, listener: com.applovin.impl.mediation.ads.a_2.a_3, kind: Int) {
        this.kind = kind;
        this.target = service;
        this.source = first;
        this.transform = third;
        this.extra = second;
        this.region = fourth;
        this.context = activity;
        this.callback = listener;
    }

    public override fun run() {
        when (this.kind) {
            0 -> {
                val fileData: FileData = this.target as FileData;
                val loadTask: ImageProxy = this.source as ImageProxy;
                val matrix: Matrix = this.transform as Matrix;
                val frameTask: ImageProxy = this.extra as ImageProxy;
                val cropRect: Rect = this.region as Rect;
                val binding: AnalyzerBinding = this.context as AnalyzerBinding;
                val completer: AnalysisCompleter = this.callback as AnalysisCompleter;
                // When analysis is detached, the frame is not processed and the completer fails
                // with OperationCanceledException instead of being set.
                if (fileData.attached) {
                    val imageInfo: TagBundle = loadTask.getImageInfo().getCameraImageInfo();
                    val timestamp: Long = loadTask.getImageInfo().getTimestamp();
                    val rotation: Int;
                    // With output rotation enabled the metadata carries 0 degrees, otherwise the
                    // relative rotation; for example, a relativeRotation of 90 is stored as 90
                    // only when output rotation is off.
                    if (fileData.outputRotationEnabled) {
                        rotation = 0;
                    } else {
                        rotation = fileData.relativeRotation;
                    }

                    val metadata: FrameMetadata = FrameMetadata(imageInfo, timestamp, rotation, matrix);
                    val holder: ImageProxyHolder = ImageProxyHolder(frameTask, null, metadata);
                    // An empty crop leaves the holder's crop untouched.
                    if (!cropRect.isEmpty()) {
                        // The crop is copied so the caller's Rect is never modified by the
                        // clipping below.
                        val rect: Rect = Rect(cropRect);
                        // Clips the crop to the frame bounds: a crop of (100,100,900,700) on a
                        // 640x480 frame becomes (100,100,640,480). intersect leaves the rect
                        // unchanged when there is no overlap, so it is explicitly emptied in that
                        // case.
                        if (!rect.intersect(0, 0, holder.width, holder.height)) {
                            rect.setEmpty();
                        }

                        val lock: Any = holder.lock;
                        // The crop is written under the holder's own lock so it does not race with
                        // other access to the holder.
                        synchronized(lock) {
                            holder.setCropRect(rect)
                        }
                    }

                    val activityRef: FocusActivityRef = binding.analyzer as FocusActivityRef;
                    val activity: FocusActivity = activityRef.activity;
                    // getAndSet flips the flag atomically, so only the first frame that sees false
                    // wires the torch state, observer and click handlers; later frames skip this
                    // block.
                    if (!activity.analyzerStarted.getAndSet(true))  {
                        var torchState: Int = 0;
                        val session: FocusSession? = activity.session;
                        if (session != null) {
                            val flashViewModel: FlashViewModel? = session.camera.flashViewModel;
                            if (flashViewModel != null) {
                                val torchData: LiveData<*>? = flashViewModel.torch.getTorchState();
                                if (torchData != null) {
                                    // A missing torch value falls back to 0, the same as when the
                                    // session, flash view model or LiveData is absent.
                                    val value: Int? = torchData.value as Int?;
                                    if (value != null) {
                                        torchState = value;
                                    } else {
                                        torchState = 0;
                                    }
                                }
                            }
                        }

                        // The current state is applied before the observer is attached, so the UI
                        // reflects the torch at once; the observer then delivers later changes.
                        activity.updateTorchState(torchState);
                        val observedSession: FocusSession? = activity.session;
                        if (observedSession != null) {
                            val observedFlash: FlashViewModel? = observedSession.camera.flashViewModel;
                            if (observedFlash != null) {
                                val observedData: LiveData<*>? = observedFlash.torch.getTorchState();
                                if (observedData != null) {
                                    val observer: FunctionObserver = FunctionObserver(
                                        FocusCallback(activity, 2));
                                    // Bound to the activity as lifecycle owner, so LiveData stops
                                    // delivering updates and drops the observer when the activity
                                    // is destroyed.
                                    observedData.observe(activity, observer);
                                }
                            }
                        }

                        val flashlightView: AppCompatImageView = (activity.binding() as ActivityFocusBinding).ivFlashlight;
                        val flashlightCallback: FocusCallback = FocusCallback(activity, 3);
                        // Both click handlers are set once, inside the first-frame block, so they
                        // are not re-registered for every frame.
                        ViewUtils.setOnClick(flashlightView, flashlightCallback);
                        val pictureView: AppCompatImageView = (activity.binding() as ActivityFocusBinding).ivPic;
                        val pictureCallback: FocusCallback = FocusCallback(activity, 4);
                        ViewUtils.setOnClick(pictureView, pictureCallback);
                    }

                    // When the proxy has no underlying Image, the holder is closed here so the
                    // frame is released; otherwise it is passed to startScan instead.
                    val image: Image? = holder.delegate.getImage();
                    if (image != null) {
                        // Builds the input image from a JPEG or YUV_420_888 frame and logs its details.
                        val imageRotation: Int = holder.metadata.getRotationDegrees();
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime();
                        Preconditions.checkNotNull(image, "Please provide a valid image");
                        InputImage.c(imageRotation);
                        // Any other format throws IllegalArgumentException, which escapes run
                        // before the completer is set.
                        Preconditions.checkArgument(image.getFormat() == 256 || image.getFormat() == 35,
                            "Only JPEG and YUV_420_888 are supported now");
                        val planes: Array<Image.Plane> = image.getPlanes();
                        val inputImage: InputImage;
                        val limit: Int;
                        if (image.getFormat() == 256) {
                            // For JPEG the reported size is the byte limit of the single plane.
                            limit = image.getPlanes()[0].getBuffer().limit();
                            Preconditions.checkArgument(image.getFormat() == 256, "Only JPEG is supported now");
                            val jpegPlanes: Array<Image.Plane>? = image.getPlanes();
                            if (jpegPlanes == null || jpegPlanes.size != 1) {
                                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                            }
                            // The buffer is rewound so the copy starts at byte 0 even if it was
                            // read before; remaining then equals the full encoded length.
                            val buffer: ByteBuffer = jpegPlanes[0].getBuffer();
                            (buffer as Buffer).rewind();
                            val remaining: Int = buffer.remaining();
                            val bytes: ByteArray = ByteArray(remaining);
                            buffer.get(bytes);
                            val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                            val width: Int = bitmap.getWidth();
                            val height: Int = bitmap.getHeight();
                            val rotatedBitmap: Bitmap;
                            // Only a non-zero rotation builds a matrix; for example, a 640x480
                            // JPEG with rotation 90 decodes to 640x480 and comes out 480x640, with
                            // filtering on for the resampled pixels.
                            if (imageRotation == 0) {
                                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                            } else {
                                val rotationMatrix: Matrix = Matrix();
                                rotationMatrix.postRotate(imageRotation.toFloat());
                                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, rotationMatrix, true);
                            }
                            // Rotation is already applied to the pixels, so the InputImage is
                            // created with 0 to avoid rotating twice.
                            inputImage = InputImage.fromBitmap(rotatedBitmap, 0);
                        } else {
                            // Each plane buffer is rewound so the conversion reads from position
                            // 0; null buffers are skipped.
                            for (plane in planes) {
                                if (plane.getBuffer() != null) {
                                    (plane.getBuffer() as Buffer).rewind();
                                }
                            }
                            inputImage = InputImage.fromMediaImage(image, imageRotation);
                            // Estimates the full 4:2:0 frame size as the Y plane limit times 3/2:
                            // a 640x480 frame with a Y limit of 307200 gives 460800.
                            limit = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                        }
                        val format: Int = image.getFormat();
                        val imageHeight: Int = image.getHeight();
                        val imageWidth: Int = image.getWidth();
                        // The timestamp taken before conversion, together with the format,
                        // dimensions, estimated size and rotation, is passed to zzmu.zza.
                        zzmu.zza(
                            zzms.zzb("vision-common"),
                            format,
                            5,
                            elapsedRealtime,
                            imageHeight,
                            imageWidth,
                            limit,
                            imageRotation
                        );
                        (activity.viewModel() as FocusVM).startScan(activity, inputImage, holder, FocusCallback(activity, 1));
                    } else {
                        holder.close();
                    }

                    // Reached for both a scanned and a closed frame, so the completer is set once
                    // the frame has been handed off or released.
                    completer.set(null);
                } else {
                    completer.setException(OperationCanceledException("ImageAnalysis is detached"));
                }
            }

            // Kind 1 forwards all seven slots to MediationServiceImpl.a; every other non-zero kind
            // forwards them to MediationServiceImpl.h with a ViewGroup and Lifecycle in the
            // transform and region slots.
            1 -> MediationServiceImpl.a(this.target as MediationServiceImpl,
                this.source as h_2, this.extra as String, this.transform as
                MaxAdapterParametersImpl, this.region as q2_2,
                this.context as Activity, this.callback as com.applovin.impl.mediation.ads.a_2.a_3);

            else -> MediationServiceImpl.h(this.target as MediationServiceImpl, this.source as t2_2,
                this.extra as h_2, this.transform as ViewGroup,
                this.region as Lifecycle, this.context as Activity,
                this.callback as com.applovin.impl.mediation.ads.a_2.a_3);
        }
    }
}
