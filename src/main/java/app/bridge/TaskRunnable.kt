/*
 * Packs one deferred call into a Runnable: four untyped slots and an integer kind. run() casts the
 * slots to the types that kind expects before acting. Many kinds pass the cast values to one
 * static or callback method. Others do the work inline, such as completing an AnalysisCompleter,
 * writing session user data, querying billing details through a dynamic proxy, scoring an event
 * with a prediction model, merging paged items or handing an event to a transport backend. A
 * slot's meaning changes with kind, so a value placed in the wrong slot shows up as a
 * ClassCastException inside run().
 */
package app.bridge

import tasks.TaskExecutor
import tasks.TaskQueue
import app.focus.RequestParams
import app.data.InitCallbackAdapter
import cameraview.TextureViewWrapper
import billing.BillingInvocationHandler
import billing.ProductDetailsLoader
import billing.ProxyBillingInvoker
import billing.SkuDetailsLoader
import billing.SkuType
import service.ServiceWrapper
import workscheduling.WorkDispatcher
import workscheduling.WorkListener
import workconfig.WorkRequestStore
import support.WorkInfoHolder
import session.UserSession
import app.route.UserDataStore
import ioutil.StreamUtils
import logging.LogHelper
import app.db.sync.AnalysisCompleter
import app.layout.PredictionFeatures
import app.layout.PredictionLogger
import app.layout.PredictionModel
import ml.PredictionEngine
import ml.PredictionEventType
import app.ads.CharSequenceWrapper
import safety.SafeRunner
import com.facebook.internal.F_2
import com.facebook.s_2
import com.applovin.impl.a1_2
import com.applovin.impl.g0_2
import com.applovin.impl.h2_2
import com.applovin.impl.h_2
import com.applovin.impl.i_2
import com.applovin.impl.l2_2
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailVM
import androidx.work.impl.WorkDatabase
import callbacks.TransportResultCallback
import backendfactory.TransportBackendFactory
import transport.EventPayload
import transport.TransportContext
import scheduler.TransportScheduler
import capture.CaptureCallbackHolder
import news.list.PredictionItem
import news.list.PredictionSubclass
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.Surface
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.regex.Pattern

// Deferred task; [kind] selects which captured call is run.
class TaskRunnable(
    val target: Any?,
    val arg: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Fills the slots in a different order from its parameters: the adapter goes to target,
     * appContext to arg, config to payload and the callback to extra, with kind fixed at 20. This
     * is the order in which the kind 20 branch reads them.
     */
    constructor(
        adapter: MintegralMediationAdapter,
        config: Map<String, String>?,
        appContext: Context,
        endpoint: InitializationCompleteCallback?
    ) : this(adapter, appContext, config, endpoint, 20)

    /**
     * Every kind above 26, and any negative kind, falls through to the final else branch, which
     * schedules a transport event.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val request = arg as RequestParams
                val listener = payload as Map<String, String>
                val ready = extra as AnalysisCompleter
                val impl = target as ServiceHolder
                // Kinds 0 and 1 differ only in the cast of target. A RuntimeException from execute
                // is handed to the completer instead of escaping run(), while any other Throwable
                // still propagates and leaves the completer unset.
                try {
                    impl.delegate.execute(request, listener)
                    ready.set(null)
                } catch (ex: RuntimeException) {
                    ready.setException(ex)
                }
            }

            1 -> {
                val request = arg as RequestParams
                val listener = payload as Map<String, String>
                val ready = extra as AnalysisCompleter
                val impl = target as ServiceWrapper
                try {
                    impl.delegate.execute(request, listener)
                    ready.set(null)
                } catch (ex: RuntimeException) {
                    ready.setException(ex)
                }
            }

            2 -> {
                val listeners = target as List<WorkListener>
                val event = arg as WorkInfoHolder
                // Every listener is told the work id before WorkDispatcher.dispatch runs, and the
                // same listener list is then handed to dispatch.
                for (listener in listeners) {
                    listener.handle(event.workId)
                }
                val store = payload as WorkRequestStore
                val database = extra as WorkDatabase
                WorkDispatcher.dispatch(store, database, listeners)
            }

            3 -> {
                val impl = target as TextureViewWrapper
                LogHelper.log(3, "TextureViewImpl")
                val callback = impl.completionCallback
                // Clearing the field after complete() means a later run against the same wrapper
                // cannot complete that callback a second time.
                if (callback != null) {
                    callback.complete()
                    impl.completionCallback = null
                }
                // The surface is released on every run of this kind, after the completion callback
                // and before the fields are compared.
                val surface = arg as Surface
                surface.release()
                // Each field is cleared only if it still holds the exact object captured for this
                // task (identity check), so a newer result or callback set on the wrapper in the
                // meantime is kept.
                if (impl.pendingResult === payload) {
                    impl.pendingResult = null
                }
                if (impl.surfaceCallback === extra) {
                    impl.surfaceCallback = null
                }
            }

            4 -> {
                val impl = target as UserSession
                val fbUserIdReference = (impl.userIdRef as AtomicMarkableReference<*>).reference as String?
                val fbToken = arg as String
                val store = impl.dataStore as UserDataStore
                // User data is written only when the marked reference holds a non-null id, and the
                // id is read from the reference again for the file contents.
                if (fbUserIdReference != null) {
                    val id = (impl.userIdRef as AtomicMarkableReference<*>).reference as String?
                    val file = store.fileStore.getSessionFile(fbToken, "user-data")
                    var writer: BufferedWriter? = null
                    // The session file gets a one-field JSON object, for example {"userId":"42"},
                    // encoded with UserDataStore.charset. Any exception while writing is
                    // swallowed, and the key-value and entry writes below still run.
                    try {
                        val userDataJson = JSONObject()
                        userDataJson.put("userId", id)
                        val userData = userDataJson.toString()
                        val charset = UserDataStore.charset
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), charset))
                        writer.write(userData)
                        writer.flush()
                    } catch (e: Exception) {
                    } finally {
                        // Runs on every path, including when the stream constructor threw and
                        // writer is still null.
                        StreamUtils.closeQuietly(writer)
                    }
                }
                val userData = payload as Map<String, String>
                // An empty map or list skips its store call entirely.
                if (!userData.isEmpty()) {
                    store.writeKeyValues(fbToken, userData, false)
                }
                val deviceTokenNullable = extra as List<String>
                if (!deviceTokenNullable.isEmpty()) {
                    store.writeEntries(fbToken, deviceTokenNullable)
                }
            }

            5 -> {
                val holder = target as SkuDetailsLoader
                val onDetailsChange = arg as Runnable
                val skuType = payload as SkuType
                val productIdList = extra as ArrayList<String>
                // When SafeRunner reports the loader class as disabled, the branch does nothing.
                // Otherwise any Throwable in the query goes to SafeRunner.handle rather than being
                // thrown from run().
                if (!SafeRunner.isDisabled(SkuDetailsLoader::class.java)) {
                    try {
                        // The listener is a java.lang.reflect.Proxy that implements
                        // holder.listenerInterface at runtime. Every call made on it goes to
                        // BillingInvocationHandler, which also holds onDetailsChange.
                        val listener = Proxy.newProxyInstance(
                            holder.listenerInterface.classLoader,
                            arrayOf(holder.listenerInterface),
                            BillingInvocationHandler(holder, onDetailsChange)
                        )
                        val queryProductDetailsParams =
                            holder.paramsBuilder.build(skuType, productIdList)
                        val billingClient = holder.billingClientClass
                        val provideClientHelper = holder.queryMethod
                        // The client instance comes from holder.billingClient. If the holder
                        // itself is disabled, or the getter throws, the throwable is reported and
                        // null is passed to invokeMethod in its place.
                        val executor =
                            if (SafeRunner.isDisabled(holder)) {
                                null
                            } else {
                                try {
                                    holder.billingClient
                                } catch (t: Throwable) {
                                    SafeRunner.handle(holder, t)
                                    null
                                }
                            }
                        ProxyBillingInvoker.invokeMethod(
                            billingClient,
                            executor,
                            provideClientHelper,
                            queryProductDetailsParams,
                            listener
                        )
                    } catch (t: Throwable) {
                        SafeRunner.handle(SkuDetailsLoader::class.java, t)
                    }
                }
            }

            6 -> {
                val holder = target as ProductDetailsLoader
                val onDetailsChange = arg as Runnable
                val skuType = payload as SkuType
                val productIdList = extra as ArrayList<String>
                if (!SafeRunner.isDisabled(ProductDetailsLoader::class.java)) {
                    try {
                        // Unlike kind 5, the handler here receives onDetailsChange wrapped in a
                        // one-element array.
                        val listener = Proxy.newProxyInstance(
                            holder.listenerInterface.classLoader,
                            arrayOf(holder.listenerInterface),
                            BillingInvocationHandler(holder, arrayOf<Any?>(onDetailsChange))
                        )
                        val queryProductDetailsParams =
                            holder.buildQueryParams(skuType, productIdList)
                        // buildQueryParams may return null; the proxy has then been built, but no
                        // query is invoked.
                        if (queryProductDetailsParams != null) {
                            val billingClient = holder.billingClientClass
                            val provideClientHelper = holder.queryMethod
                            val executor =
                                if (SafeRunner.isDisabled(holder)) {
                                    null
                                } else {
                                    try {
                                        holder.billingClient
                                    } catch (t: Throwable) {
                                        SafeRunner.handle(holder, t)
                                        null
                                    }
                                }
                            ProxyBillingInvoker.invokeMethod(
                                billingClient,
                                executor,
                                provideClientHelper,
                                queryProductDetailsParams,
                                listener
                            )
                        }
                    } catch (t: Throwable) {
                        SafeRunner.handle(ProductDetailsLoader::class.java, t)
                    }
                }
            }

            7 -> {
                val fsKeysOrig = target as JSONObject
                val lang: String = arg as String
                val model: PredictionModel = payload as PredictionModel
                val eventName: String = extra as String
                if (!SafeRunner.isDisabled(PredictionModel::class.java)) {
                    try {
                        // Any Exception in feature building or prediction is dropped silently;
                        // only Throwables that are not Exceptions reach SafeRunner.handle below.
                        try {
                            val deviceSession: String =
                                F_2.m(s_2.a()).lowercase(Locale.getDefault())
                            val dense: FloatArray? =
                                PredictionFeatures.getDenseFeatures(deviceSession, fsKeysOrig)
                            val textFeature: String? =
                                PredictionFeatures.getTextFeature(lang, model.activityName, deviceSession)
                            // Dense features are required, and without them no prediction is made.
                            // A null text feature is still passed on inside its array.
                            if (dense != null) {
                                val predictions: Array<String>? =
                                    PredictionEngine.predict(
                                        PredictionEventType.MTML_APP_EVENT_PREDICTION,
                                        arrayOf(dense),
                                        arrayOf(textFeature)
                                    )
                                if (predictions != null) {
                                    // One feature row is submitted, so only the first result is
                                    // read. It is logged under eventName whatever its value, and
                                    // processed further only when it is not the label other.
                                    val predResult: String = predictions[0]
                                    PredictionLogger.addPrediction(eventName, predResult)
                                    if (predResult != "other") {
                                        val predegFields: HashSet<*> = PredictionModel.processedViews
                                        PredictionFeatures.processPrediction(predResult, lang, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t: Throwable) {
                        SafeRunner.handle(PredictionModel::class.java, t)
                    }
                }
            }

            8 -> {
                val geokey = target as String
                val src = arg as String
                val gpsaresult = payload as Array<String?>
                val latch = extra as ExecutorService
                try {
                    // Only the first capture group of the first match is stored, in slot 0 of the
                    // shared array. A failed match leaves that slot unchanged, and a bad pattern
                    // is ignored.
                    val matcher = Pattern.compile(geokey, 34).matcher(CharSequenceWrapper(src))
                    if (matcher.find()) {
                        gpsaresult[0] = matcher.group(1)
                    }
                } catch (ignore: Throwable) {
                }
                // The ExecutorService serves only as a monitor here: notifyAll wakes threads
                // waiting on that same object. It sits in its own try after the match, so waiters
                // are woken whether or not a match was found.
                try {
                    synchronized(latch) {
                        (latch as java.lang.Object).notifyAll()
                        Unit
                    }
                } catch (ignore: Throwable) {
                }
            }

            9 -> {
                // Kinds 9 to 19, 21 and 22 only cast the four slots and pass them to a single
                // static method. Most keep slot order, but kinds 10 and 15 reorder them, so check
                // the callee's parameter order before changing either.
                val adapter = target as a1_2
                val armPopup = arg as com.applovin.impl.adview.a_2
                val currentActivity = payload as Activity
                val zoneIdentifier = extra as String
                a1_2.b(adapter, armPopup, currentActivity, zoneIdentifier)
            }

            10 -> {
                val adapter = target as h2_2
                val adViewEventListener = arg as ViewGroup
                val context = payload as Activity
                val observer = extra as AppLovinFullscreenAdViewObserver
                // Arguments are passed as target, payload, extra, arg.
                h2_2.e(adapter, context, observer, adViewEventListener)
            }

            11 -> {
                val wrapper = target as i_2
                val handler = arg as i_2.b_2
                val ad = payload as String
                val errorMessage = extra as String
                i_2.a(wrapper, handler, ad, errorMessage)
            }

            12 -> {
                val adapter = target as AppLovinAdViewEventListener
                val applovinAd = arg as AppLovinAd
                val adView = payload as AppLovinAdView
                val adOpenErrorCode = extra as AppLovinAdViewDisplayErrorCode
                l2_2.r(adapter, applovinAd, adView, adOpenErrorCode)
            }

            13 -> {
                val wrapper = target as MaxFullscreenAdImpl
                val listener = arg as Activity
                val context = payload as Context
                val handleDialog = extra as h_2
                MaxFullscreenAdImpl.g(wrapper, listener, context, handleDialog)
            }

            14 -> {
                val wrapper = target as MaxFullscreenAdImpl
                val appodealMaxError = arg as String
                val ad = payload as String
                val callback = extra as Activity
                MaxFullscreenAdImpl.d(wrapper, appodealMaxError, ad, callback)
            }

            15 -> {
                val presenter = target as com.applovin.impl.privacy.cmp.a_2
                val formError = arg as FormError
                val cmpForm = payload as g0_2
                val activity = extra as com.applovin.impl.privacy.cmp.a_2.a_3
                // Arguments are passed as payload, extra, target, arg.
                com.applovin.impl.privacy.cmp.a_2.g(cmpForm, activity, presenter, formError)
            }

            16 -> {
                val service = target as EventServiceImpl
                val name = arg as String
                val key = payload as Map<String, String>
                val value = extra as Map<String, String>
                EventServiceImpl.b(service, name, key, value)
            }

            17 -> {
                val manager = target as com.applovin.impl.sdk.c_2
                val folder = arg as File
                val queue = payload as com.applovin.impl.sdk.c_2.c_3
                val callback = extra as com.applovin.impl.sdk.c_2.a_2
                com.applovin.impl.sdk.c_2.b(manager, folder, queue, callback)
            }

            18 -> {
                val urls = target as String
                val sdk = arg as com.applovin.impl.sdk.k
                val imageView = payload as ImageView
                val endpoint = extra as Uri
                ImageViewUtils.e(urls, sdk, imageView, endpoint)
            }

            19 -> {
                val loader = target as z1
                val response = arg as String
                val ad = payload as y1
                val serverResponse = extra as JSONObject
                z1.a(loader, response, ad, serverResponse)
            }

            20 -> {
                val adapter = MintegralMediationAdapter.b
                val completionListener = extra as InitializationCompleteCallback
                val context = arg as Context
                // The completion callback is wrapped together with the context, and init is then
                // called with the config map taken from payload.
                val wrapper = InitCallbackAdapter(context, completionListener)
                adapter.init(payload as Map<String, String>, context, wrapper)
            }

            21 -> {
                val webTemplate = target as com.anythink.basead.webtemplet.a.c_2
                val webView = arg as WebView
                val action = payload as String
                val actionData = extra as String
                com.anythink.basead.webtemplet.a.c_2.d(webTemplate, webView, action, actionData)
            }

            22 -> {
                val statusImpl = target as com.anythink.basead.webtemplet.a.c_2
                // arg is passed uncast, so any value in that slot, including null, is accepted.
                val actionData = arg
                val webview = payload as String
                val action = extra as String
                com.anythink.basead.webtemplet.a.c_2.c(statusImpl, actionData, webview, action)
            }

            23 -> {
                // newDatas is created empty, so offset is always 0, and a successful fill sets the
                // page index to 0 + 1 = 1 before ping receives that index.
                val newDatas = ArrayList<PredictionItem>()
                val offset = newDatas.size
                val impl = target as TodayHistoryDetailVM
                val paraArr = arg as TextView
                // fillParagraphs is given newDatas as its output list. Its boolean result decides
                // only whether the page index is updated; the items are merged either way.
                if (impl.fillParagraphs(paraArr, newDatas)) {
                    TodayHistoryDetailVM.setPageIndex(impl, offset + 1)
                    TodayHistoryDetailVM.ping(impl, TodayHistoryDetailVM.getPageIndex(impl))
                }
                val temp = ArrayList<PredictionItem>()
                val historyKeywords = payload as LinkedHashMap<String, String>
                // With no keywords the items are copied as they are. Otherwise the deque is
                // drained from the front, which keeps the original order. Each PredictionSubclass
                // item goes to splitByKeywordsStatic along with temp to add to, and other items
                // are appended unchanged.
                if (historyKeywords.isEmpty()) {
                    temp.addAll(newDatas)
                } else {
                    val predictionItems = LinkedBlockingDeque(newDatas)
                    var prediction: PredictionItem?
                    while (predictionItems.size > 0) {
                        prediction = predictionItems.removeFirst()
                        if (prediction is PredictionSubclass) {
                            TodayHistoryDetailVM.splitByKeywordsStatic(impl,historyKeywords,temp,prediction)
                        } else {
                            temp.add(prediction)
                        }
                    }
                }
                // The merged items are appended to the caller's list in slot extra, and that whole
                // list, old entries included, is passed to update.
                val datas = extra as ArrayList<PredictionItem>
                datas.addAll(temp)
                impl.getEmptyData().update(datas)
            }

            24 -> {
                val holder = target as CaptureCallbackHolder
                // Kinds 24 to 26 replay one camera capture event on the callback stored in the
                // holder. The session, request and result or failure come from arg, payload and
                // extra.
                val onDetails = holder.callback as CameraCaptureSession.CaptureCallback
                onDetails.onCaptureCompleted(
                    arg as CameraCaptureSession,
                    payload as CaptureRequest,
                    extra as TotalCaptureResult
                )
            }

            25 -> {
                val holder = target as CaptureCallbackHolder
                val onDetails = holder.callback as CameraCaptureSession.CaptureCallback
                onDetails.onCaptureProgressed(
                    arg as CameraCaptureSession,
                    payload as CaptureRequest,
                    extra as CaptureResult
                )
            }

            26 -> {
                val holder = target as CaptureCallbackHolder
                val preCallback = holder.callback as CameraCaptureSession.CaptureCallback
                preCallback.onCaptureFailed(
                    arg as CameraCaptureSession,
                    payload as CaptureRequest,
                    extra as CaptureFailure
                )
            }

            else -> {
                // Schedules one transport event and reports the outcome through the
                // TransportResultCallback in slot payload.
                val transportContext = arg as TransportContext
                val callback = payload as TransportResultCallback
                val eventPayload = extra as EventPayload
                val impl = target as TransportScheduler
                val logger = TransportScheduler.logger
                try {
                    val backendName = transportContext.backendName
                    val transportBackend = impl.backendRegistry.getBackend(backendName)
                    // A backend name with no registered backend does not raise an exception here.
                    // A warning is logged, and the callback gets an IllegalArgumentException
                    // carrying the same message.
                    if (transportBackend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.onResult(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the payload once. The decorated event, not the
                        // original, is submitted to the event store as a TaskExecutor bound to
                        // this scheduler and context.
                        val firstPass = (transportBackend as TransportBackendFactory).decorate(eventPayload)
                        (impl.eventStore as TaskQueue).submit(TaskExecutor(impl, transportContext, firstPass))
                        // null signals success as soon as submit returns without throwing.
                        callback.onResult(null)
                    }
                } catch (ex: Exception) {
                    // Any Exception from lookup, decoration or submission is logged with its
                    // message and passed to the callback instead of escaping run().
                    logger.warning("Error scheduling event " + ex.message)
                    callback.onResult(ex)
                }
            }
        }
    }
}
