/*
 * Packs many small callback implementations into one class, with the mode fixed at construction
 * choosing the behavior inside methods that branch on it. apply either turns cursor rows into
 * DispatchContext objects or serializes a PerfMetric. dispatch and create map modes to listener
 * callbacks and container-built objects. The other callbacks ignore the mode: they return fixed
 * results, set up a surface, or adjust view padding. The companion's saveAttribution stores three
 * attribution fields in MmkvStore and may launch a referral sync.
 */
package app.startup

import android.database.Cursor
import android.graphics.SurfaceTexture
import android.util.Base64
import android.view.Surface
import android.view.View
import appcontext.AppContext
import appcore.AppScope
import app.util2.MmkvStore
import appcore.ReferralSyncJob
import camera.SurfaceCallback
import camera.SurfaceRequestInfo
import codec.FormatEvaluator
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentFactory
import components.QualifiedKey
import components.RegistrarProcessor
import container.ComponentLookup
import coroutines.CoroutineDispatchers
import events.AppEvent
import events.EventSubscriber
import eventstore.StoreFunction
import executors.SurfaceExecutors
import extractor.ExtractorProvider
import extractor.MediaExtractor
import futures.FutureCompleter
import futures.FutureResolver
import insets.InsetsListener
import insets.InsetsSnapshot
import mainthread.UiExecutor
import mediaformat.FormatExtractor
import playback.ListenerEntry
import playback.ListenerEvent
import playback.PlaybackListener
import referral.ReferralStore
import app.camera.adapter.SurfaceReleaser
import transport.PayloadTransformer
import transportmodel.DispatchContext
import transportutil.PriorityMapping
import useragent.LibraryVersionEntry
import useragent.UserAgentPublisher
import useragent.VersionRegistry
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.launch

class TaskDispatcher(val mode: Int) : ExtractorProvider, StoreFunction, PayloadTransformer, InsetsListener,
    ListenerEvent, ComponentFactory, SuccessContinuation<Any?, Any?>, SurfaceCallback, FormatEvaluator,
    RegistrarProcessor, EventSubscriber, FutureResolver {

    override fun process(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    /**
     * Only mode 2 reads a cursor; every other mode casts the value to PerfMetric, so passing
     * anything else there throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        when (mode) {
            2 -> {
                val cursor = value as Cursor
                val list = ArrayList<DispatchContext>()
                while (cursor.moveToNext()) {
                    // Columns 1 to 3 hold backend name, priority value and Base64 extras; a null
                    // backend name throws and stops the whole conversion.
                    val backendName = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                    val priority = PriorityMapping.fromValue(cursor.getInt(2))
                    val extras = cursor.getString(3)
                    // Null extras give null bytes, and non-null ones are decoded with Base64 flags
                    // 0.
                    val bytes = if (extras == null) null else Base64.decode(extras, 0)
                    list.add(DispatchContext(backendName, bytes, priority))
                }
                return list
            }
            else -> return (value as PerfMetric).toByteArray()
        }
    }

    override fun dispatch(listener: PlaybackListener, entry: ListenerEntry, flag: Boolean) {
        // Modes 9 to 12 pick one listener callback, and every other mode calls onReleased; the
        // flag argument is not read.
        when (mode) {
            9 -> listener.onAdded(entry)
            10 -> listener.onChanged(entry)
            11 -> listener.onRemoved(entry)
            12 -> listener.onCleared()
            else -> listener.onReleased()
        }
    }

    override fun createExtractors(): Array<MediaExtractor> {
        return when (mode) {
            0 -> arrayOf(StreamExtractor())
            else -> arrayOf(FormatExtractor())
        }
    }

    override fun onEvent(event: AppEvent) {}

    override fun attachCompleter(completer: FutureCompleter): Any {
        // The completer is always failed with this exception, and the returned string is only a
        // label for the future.
        completer.setException(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }

    override fun evaluate(a: Int, h: Int, l: Int, pixel: Int, ref: Int): Boolean {
        // Returns false for every input, whatever the five arguments are.
        return false
    }

    override fun onSurfaceRequested(request: SurfaceRequestInfo) {
        // The texture is created and then detached from any GL context, and its buffer is sized to
        // the requested resolution before the Surface is built on it.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The releaser receives both the surface and its texture, so both stay reachable until the
        // request's release callback runs.
        request.provideSurface(surface, SurfaceExecutors.executor(), SurfaceReleaser(0, surface, texture))
    }

    override fun create(container: ComponentLookup): Any? {
        return when (mode) {
            14 -> {
                val versions = container.setOf(QualifiedKey.unqualified(LibraryVersionEntry::class.java))
                // lazily created shared registry, double-checked under the class lock
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0, false)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // The publisher gets the container's set of library version entries plus the one
                // shared registry, created with (0, false) on first use.
                UserAgentPublisher(versions, registry)
            }
            15 -> AbtRegistrar.a(container)
            23 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            24 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            25 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            26 -> UiExecutor.INSTANCE
            27 -> FirebaseSessionsRegistrar.b(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        val values = insets.impl.getInsets(7)
        // Only the left and right insets become padding; top and bottom padding are forced to 0,
        // and the snapshot is returned as it was given.
        v.setPadding(values.left, 0, values.right, 0)
        return insets
    }

    override fun then(result: Any?): Task<Any?> {
        return when (mode) {
            // Both branches return a completed task with a null result, so every mode behaves the
            // same.
            16 -> Tasks.forResult(null)
            else -> Tasks.forResult(null)
        }
    }

    companion object {
        @JvmStatic
        fun saveAttribution(map: Map<String, Any?>) {
            Objects.toString(map)
            // A missing key or a null value becomes an empty string. For example, a map holding
            // only "campaign" stores its text plus two empty strings.
            val deepLink = map["af_dp"]?.toString() ?: ""
            val campaign = map["campaign"]?.toString() ?: ""
            val channel = map["af_channel"]?.toString() ?: ""
            // MmkvStore.put takes the value first and the key second.
            MmkvStore.put(deepLink, "kldjfjb1ljdfsadfdgfntsdfgdfgvnyjuyku")
            MmkvStore.put(campaign, "kldjfasdsjbljdfsa1dfdgsdffntsvnyjuyku")
            MmkvStore.put(channel, "kldjfasdsjbljddfgfsa1dfdgsdffntsvnyjuyku")
            // The referral sync is considered only while this stored flag is false (its default),
            // and is launched on the background dispatcher only when the stored referrer is
            // non-null and non-empty.
            if (!MmkvStore.getBoolean("kldjfjbljdfsadfdgf1ntsvny", false)) {
                val referrer = ReferralStore.read(AppContext.get())
                if (referrer != null && referrer.length != 0) {
                    AppScope.scope.launch(CoroutineDispatchers.background, block = ReferralSyncJob(2, null))
                }
            }
        }
    }
}
