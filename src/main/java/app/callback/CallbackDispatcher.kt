/*
 * Adapts many single-method listener interfaces onto one object: each callback casts target to the
 * type that case needs, then forwards the call or does the work itself. For interface methods
 * shared by several uses (transform, consume, onComplete, onPaidEvent, releaseOutputBuffer, then),
 * kind picks the branch, and the other methods ignore kind. Beyond the two constructor values the
 * object holds no state, so a target of the wrong type fails at the first cast with a
 * ClassCastException. onFileReady carries the most logic: it parses a weights file, renames its
 * tensors, builds a model, and then fetches or reuses a rule file for each task.
 */
package app.callback

import activityresult.ResultCallback
import activityresult.ResultData
import adapter.ItemAdapter
import adapter.ItemClickListener
import ads.AdPriceCache
import ads.AdValueStore
import ads.AppOpenAdLoader
import ads.InterstitialAdLoader
import ads.RewardedAdLoader
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.decoder.VideoDecoderOutputBuffer
import androidx.media3.decoder.av1.Dav1dDecoder
import androidx.work.multiprocess.RemoteListenableDelegatingWorker
import banner.PageListener
import app.ui.base.BaseActivity
import callbacks.CompletionAction
import captions.CaptionReader
import cea.CaptionOutput
import cea.CaptionUtil
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.web.devbroodyy.max.browser.databinding.ActivityBookmarkCreateBinding
import com.web.devbroodyy.max.browser.databinding.ActivityDownloadBinding
import com.web.devbroodyy.max.browser.notify.FloatingWindowService
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.BookmarkCreateActivity
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import com.zhpan.bannerview.BannerViewPager
import common.ItemActionCallback
import configfetch.ConfigFetcher
import configinterop.ConfigInterop
import consumers.ValueConsumer
import crash.ReportUploader
import decoder.DecoderEvent
import events.CompletionListener
import functional.ObjectFunction
import functions.ValueMapper
import futures.FutureCompleter
import futures.FutureResolver
import guard.CrashGuard
import app.startup2.ActionDispatcher
import history.HistoryAdapter
import history.HistoryFragment
import http.CallEventListener
import http.CallEventListenerFactory
import http.HttpCall
import insets.InsetsListener
import insets.WindowInsetsHolder
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import keyboard.KeyboardHeightListener
import listeners.SubscriptionCallback
import location.LocationError
import mapping.MappedValue
import media.ParsableBytes
import media.SeiMessageConsumer
import ml.ModelFiles
import ml.ModelTask
import ml.Tensor
import ml.WeightModel
import numbers.NumberUtils
import org.json.JSONObject
import app.data.PageRecord
import parcels.InterruptRequest
import player.EventHandler
import preview.TextureViewPreview
import providers.LazyProvider
import providers.ProviderHandler
import remote.ListenableWorkerService
import remote.ListenableWorkerServiceProxy
import remote.RemoteCallback
import remote.RemoteDispatcher
import remoteconfig.ComponentProvider
import remoteconfig.ConfigComponent
import reports.ReportTaskFactory
import reports.SessionReport
import results.MappedResult
import rules.RuleFileCallback
import rules.RuleFileDownloadTask
import subtitles.CueDecoder
import subtitles.CueOutputBuffer
import app.settings.TabManager
import text.HashUtils
import transform.ValueFunction
import web.LocationStateCallback
import app.browser.actions.WebFragment
import widgets.DismissListener

/**
 * One callback object for many listener types; [kind] picks the behaviour where a
 * listener method serves more than one case, and [target] is the object it works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ProviderHandler<ConfigInterop>,
    KeyboardHeightListener,
    Continuation<Any?, Any?>,
    ValueConsumer,
    ValueFunction,
    ObjectFunction,
    FutureResolver,
    OnCompleteListener<Any?>,
    SeiMessageConsumer,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    InsetsListener,
    OnSuccessListener<Any?>,
    RuleFileCallback,
    ResultCallback<ResultData>,
    RemoteDispatcher,
    OnPaidEventListener,
    OnUserEarnedRewardListener,
    ItemClickListener,
    CallEventListenerFactory,
    CompletionListener,
    DismissListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The pager is not kept; only the listener becomes target, with kind 19.
     */
    constructor(pager: BannerViewPager, listener: PageListener) : this(listener, 19)

    override fun apply(input: Any?): MappedValue {
        // Maps through the ValueMapper whatever kind is, and the cast fails if the mapper returns
        // anything other than a MappedValue.
        return (target as ValueMapper).invoke(input) as MappedValue
    }

    override fun transform(input: Any?): Any? {
        // Kind 6 checks the mapped result against MappedResult; every other kind returns the
        // mapper's value unchecked, null included.
        return when (kind) {
            6 -> (target as ValueMapper).invoke(input) as MappedResult
            else -> (target as ValueMapper).invoke(input)
        }
    }

    override fun onResult(result: ResultData) {
        // Only resultCode -1 (Activity.RESULT_OK) is handled; a cancelled result, missing data or
        // a missing first extra leaves the screen unchanged, and the label is set from the second
        // extra, which may itself be null.
        val activity = target as BookmarkCreateActivity
        if (result.resultCode == -1) {
            val data = result.data
            if (data != null) {
                val stringExtra = data.getStringExtra("nNFgQkJdLT")
                if (stringExtra != null) {
                    activity.editState?.applySelection(stringExtra)
                    val binding = activity.getViewBinding() as ActivityBookmarkCreateBinding
                    binding.selectionLabel.setText(data.getStringExtra("rbddNFBmTm"))
                }
            }
        }
    }

    /**
     * The value must be a DecoderEvent, or the cast throws before the handler runs.
     */
    override fun accept(value: Any?) {
        (target as EventHandler).handle(value as DecoderEvent)
    }

    override fun onFileReady(file: File) {
        // Every element must be a ModelTask; an empty list means a model may be built but nothing
        // uses it.
        val slaves = target as ArrayList<*>
        // The weights file holds a little-endian header length, a JSON map of tensor shapes, then the float data.
        var weights: HashMap<String, Tensor>? = null
        // The labelled do-while(false) is a block that break@parse leaves early; every early exit
        // leaves weights null, so the renaming, model and task steps below all do nothing.
        parse@ do {
            if (CrashGuard.isDisabled(ModelFiles::class.java)) break@parse
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() gives the byte count used to size the buffer, and the whole file
                    // is read into memory before any check.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Fewer than 4 bytes cannot hold the header length, so parsing stops.
                    if (available < 4) break@parse
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    // Tensor data starts right after the JSON; for example a jsonLength of 40 puts
                    // the first block at byte 44.
                    var offset = jsonLength + 4
                    if (available < offset) break@parse
                    // The JSON keys are tensor names, and each value is an array holding that
                    // tensor's shape.
                    val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                    val names = json.names()
                    val count = names.length()
                    val keys = arrayOfNulls<String>(count)
                    for (index in 0 until count) {
                        keys[index] = names.getString(index)
                    }
                    // Blocks are read one after another in ascending key order, so the file must
                    // store them in that order or data gets paired with the wrong name.
                    if (count > 1) {
                        Arrays.sort(keys)
                    }
                    val parsed = HashMap<String, Tensor>()
                    for (index in 0 until count) {
                        val key = keys[index] ?: continue
                        val shapeArray = json.getJSONArray(key)
                        val rank = shapeArray.length()
                        val shape = IntArray(rank)
                        // size is the product of the dimensions: shape [3, 4] gives 12 floats and
                        // a byteCount of 48; a rank-0 shape gives size 1.
                        var size = 1
                        for (dimension in 0 until rank) {
                            shape[dimension] = shapeArray.getInt(dimension)
                            size *= shape[dimension]
                        }
                        val byteCount = size * 4
                        val end = offset + byteCount
                        // A block that runs past the end of the file abandons the whole parse,
                        // including tensors already read.
                        if (end > available) break@parse
                        val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = Tensor(shape)
                        // The float view starts at offset and reads little-endian, so tensor.data
                        // must hold at least size floats.
                        buffer.asFloatBuffer().get(tensor.data, 0, size)
                        parsed[key] = tensor
                        // The next tensor begins where this one ended.
                        offset = end
                    }
                    weights = parsed
                } catch (e: Exception) {
                    // An unreadable file leaves the weights unset.
                }
            } catch (e: Throwable) {
                // Exceptions are swallowed by the inner catch, so only other Throwables reach the
                // crash guard.
                CrashGuard.report(ModelFiles::class.java, e)
            }
        } while (false)

        // Renaming swaps keys found in WeightModel.KEY_MAPPING for their mapped names and keeps
        // every other key; if the mapping is disabled or throws, all keys stay as they are.
        var renamed: HashMap<String, Tensor>? = null
        val parsedWeights = weights
        if (parsedWeights != null) {
            rename@ do {
                val result = HashMap<String, Tensor>()
                val mapping: Map<*, *>? = if (!CrashGuard.isDisabled(WeightModel::class.java)) {
                    try {
                        WeightModel.KEY_MAPPING
                    } catch (e: Throwable) {
                        CrashGuard.report(WeightModel::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for (entry in parsedWeights.entries) {
                    val key: String = if (mapping != null && mapping.containsKey(entry.key)) {
                        // A key that maps to null leaves the rename block with renamed still null,
                        // which drops the whole model.
                        mapping[entry.key] as String? ?: break@rename
                    } else {
                        entry.key
                    }
                    // When two keys map to the same name, the entry iterated later overwrites the
                    // earlier one, and HashMap iteration order is unspecified.
                    result[key] = entry.value
                }
                renamed = result
            } while (false)
        }

        // An exception from the WeightModel constructor yields no model, and then no task is
        // processed.
        val model: WeightModel? = if (renamed != null) {
            try {
                WeightModel(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            // Each task gets a rule file in the rules directory, named from its name, version and
            // "_rule" through HashUtils.build, plus a callback that carries the task and the
            // shared model.
            for (item in slaves) {
                val task = item as ModelTask
                val builder = StringBuilder().append(task.name).append('_')
                val fileName = HashUtils.build(task.version, "_rule", builder)
                val callback = ItemActionCallback(21, task, model)
                val ruleFile = File(ModelFiles.getRulesDirectory(), fileName)
                val url = task.ruleUrl
                // A missing file with a known URL is downloaded, and the download task is handed
                // the callback; otherwise the callback runs at once.
                if (url != null && !ruleFile.exists()) {
                    RuleFileDownloadTask(url, ruleFile, callback).execute()
                    continue
                }
                // With a null URL the callback gets the file even when it does not exist.
                callback.onFileReady(ruleFile)
            }
        }
    }

    override fun onItemClick(adapter: ItemAdapter, view: View, position: Int) {
        val fragment = target as HistoryFragment
        // getOrNull turns an out-of-range position into null instead of throwing.
        val record: PageRecord? = (fragment.adapterLazy.value as HistoryAdapter).records.getOrNull(position) as PageRecord?
        if (record != null) {
            /**
             * Only type-1 records with a URL open a web tab and close the host activity; other
             * clicks are ignored.
             */
            if (record.type == 1) {
                val url = record.url
                if (url != null) {
                    TabManager.open(WebFragment::class.java, url)
                    fragment.activity?.finish()
                }
            }
        }
    }

    override fun create(call: HttpCall): CallEventListener {
        // Every call gets the same listener instance; the call itself is not inspected.
        return target as CallEventListener
    }

    /**
     * The target is added to the rollout subscribers before the fetch starts, and the success
     * callback then runs on the rollouts executor.
     */
    override fun onProviderReady(provider: ComponentProvider<ConfigInterop>) {
        val rollouts = (provider.get() as ConfigComponent).getConfig("firebase").rollouts
        val subscribers = rollouts.subscribers as MutableSet<Any?>
        val listener = target as RolloutsListener
        subscribers.add(listener)
        val task = (rollouts.fetcher as ConfigFetcher).load()
        val callback = SubscriptionCallback(rollouts, task, listener, 7)
        task.addOnSuccessListener(rollouts.executor as Executor, callback)
        // The result of isLoggable is discarded, so this line has no effect on behaviour.
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun attachCompleter(completer: FutureCompleter): Any? {
        (target as TextureViewPreview).nextFrameCompleter.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }

    override fun onCompleted() {
        // The shared static start time is cleared before the service closes.
        FloatingWindowService.startTime = 0L
        (target as FloatingWindowService).close()
    }

    override fun onKeyboardHeightChanged(height: Int) {
        val activity: BaseActivity<*, *> = target as DownloadListActivity
        // Top padding keeps the activity's stored top inset; bottom padding is the keyboard height
        // while it shows (800 gives 800) and 0 once it hides.
        if (height > 0) {
            val binding = activity.getViewBinding() as ActivityDownloadBinding
            val topInset = activity.topInset
            binding.contentLayout.setPadding(0, topInset, 0, height)
            (activity.getViewBinding() as ActivityDownloadBinding).contentLayout.requestLayout()
        } else {
            val binding = activity.getViewBinding() as ActivityDownloadBinding
            val topInset = activity.topInset
            binding.contentLayout.setPadding(0, topInset, 0, 0)
            (activity.getViewBinding() as ActivityDownloadBinding).contentLayout.requestLayout()
        }
    }

    override fun onDismiss() {
        val homeView = target as WebHomeView
        // The popup reference is cleared before the selection callback hears of the dismissal
        // through null, null and false.
        homeView.popup = null
        val callback = homeView.selectionCallback
        if (callback != null) {
            callback.invoke(null, null, false)
        }
    }

    override fun consume(timeUs: Long, buffer: ParsableBytes) {
        when (kind) {
            // Kind 26 parses the payload as SEI messages; every other kind parses it as caption
            // cc_data, and both write to the reader's outputs.
            26 -> CaptionUtil.consumeSei(timeUs, buffer, (target as CaptionReader).outputs as Array<CaptionOutput>)
            else -> CaptionUtil.consumeCcData(timeUs, buffer, (target as CaptionReader).outputs)
        }
    }

    @Throws(RemoteException::class)
    override fun execute(iListenableWorkerImpl: IInterface, callback: RemoteCallback) {
        // Sends the interrupt request to the remote worker service as raw binder traffic, not
        // through a generated stub.
        val service = iListenableWorkerImpl as ListenableWorkerService
        val worker = target as RemoteListenableDelegatingWorker
        val id = worker.workerParameters.id.toString()
        val stopReason = worker.stopReason
        // The request carries the worker's id as a string and its stop reason, marshalled to
        // bytes.
        val bytes = InterruptRequest(id, stopReason).marshall()
        val proxy = service as ListenableWorkerServiceProxy
        val parcel = Parcel.obtain()
        try {
            parcel.writeInterfaceToken(ListenableWorkerService.INTERFACE_TOKEN)
            parcel.writeByteArray(bytes)
            parcel.writeStrongInterface(callback)
            // Transaction code 2 with flag 1 (IBinder.FLAG_ONEWAY) expects no reply, so the reply
            // parcel is null.
            proxy.binder.transact(2, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws a RemoteException.
            parcel.recycle()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        // 7: status, navigation and caption bars
        val systemBars = insets.impl.getInsets(7)
        val activity = target as BaseActivity<*, *>
        val previousBottom = activity.bottomInset
        val previousTop = activity.topInset
        val top = systemBars.top
        val bottom = systemBars.bottom
        // Unchanged insets skip all work, and the insets are returned unconsumed either way.
        if (top != previousTop || bottom != previousBottom) {
            activity.topInset = top
            activity.bottomInset = bottom
            if (activity.applyInsets) {
                // Padding moves by the change in inset rather than being replaced: a paddingTop of
                // 60 with a previous inset of 24 and a new one of 48 becomes 84; sides the
                // activity does not fit keep their padding.
                val paddingTop = if (activity.fitsTop()) v.paddingTop - previousTop + systemBars.top else v.paddingTop
                val paddingBottom = if (activity.fitsBottom()) v.paddingBottom - previousBottom + bottom else v.paddingBottom
                // Left and right padding are set straight to the system bar insets.
                v.setPadding(systemBars.left, paddingTop, systemBars.right, paddingBottom)
            }
        }
        return insets
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 10 runs the action whether or not the task succeeded.
        when (kind) {
            10 -> {
                (target as CompletionAction).invoke()
            }
            else -> {
                // A failed settings task produces no callback at all.
                if (task.isSuccessful) {
                    val result = task.result as LocationSettingsResponse?
                    val callback = target as LocationStateCallback
                    if (result != null) {
                        val states = result.locationSettingsStates
                        // Location counts as available if either GPS or network location is
                        // usable; null states give false with LocationError.NONE.
                        callback.invoke(
                            states != null && states.isGpsUsable || states != null && states.isNetworkLocationUsable,
                            LocationError.NONE
                        )
                    } else {
                        // A successful task with a null response is reported as location services
                        // disabled.
                        callback.invoke(false, LocationError.LOCATION_SERVICES_DISABLED)
                    }
                }
            }
        }
    }

    /**
     * Kind 20 handles interstitial revenue and every other kind app-open revenue; both branches
     * follow the same steps.
     */
    override fun onPaidEvent(value: AdValue) {
        var adSourceId = ""
        val source = target
        when (kind) {
            20 -> {
                val loader = source as InterstitialAdLoader
                // The ad source id is looked up once; if the lookup finds nothing it stays empty
                // and is tried again on the next paid event.
                if (loader.adSourceId.length == 0) {
                    val ad = loader.ad
                    if (ad != null) {
                        val responseInfo: ResponseInfo? = ad.responseInfo
                        if (responseInfo != null) {
                            val adapterInfo: AdapterResponseInfo? = responseInfo.loadedAdapterResponseInfo
                            if (adapterInfo != null) {
                                val id: String? = adapterInfo.adSourceId
                                if (id != null) {
                                    adSourceId = id
                                }
                            }
                        }
                    }
                    loader.adSourceId = adSourceId
                }
                val revenue = AdValueStore.toRevenue(value, loader.placement)
                // The price cache is updated only when the threshold is above 1e-09, which counts
                // as non-zero, and the rounded revenue differs from the recorded price.
                if (loader.priceThreshold > 1e-09 && NumberUtils.round(revenue.value) != loader.recordedPrice) {
                    AdPriceCache.update(revenue.value, loader.adUnitId)
                }
                // Revenue is passed on whether or not the cache was updated.
                loader.onRevenue(revenue)
            }
            else -> {
                val loader = source as AppOpenAdLoader
                if (loader.adSourceId.length == 0) {
                    val ad = loader.ad
                    if (ad != null) {
                        val responseInfo: ResponseInfo? = ad.responseInfo
                        if (responseInfo != null) {
                            val adapterInfo: AdapterResponseInfo? = responseInfo.loadedAdapterResponseInfo
                            if (adapterInfo != null) {
                                val id: String? = adapterInfo.adSourceId
                                if (id != null) {
                                    adSourceId = id
                                }
                            }
                        }
                    }
                    loader.adSourceId = adSourceId
                }
                val revenue = AdValueStore.toRevenue(value, loader.placement)
                if (loader.priceThreshold > 1e-09 && NumberUtils.round(revenue.value) != loader.recordedPrice) {
                    AdPriceCache.update(revenue.value, loader.adUnitId)
                }
                loader.onRevenue(revenue)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (target as ActionDispatcher).invoke(result)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // Only the reward amount is passed on; the reward type is not used.
        val amount = item.amount
        (target as RewardedAdLoader).onRewardEarned(amount)
    }

    override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer) {
        when (kind) {
            // Kind 12 clears the subtitle buffer before returning it to the decoder's pool, so old
            // cues are not handed out again; every other kind lets the Dav1d decoder release the
            // buffer.
            12 -> {
                val buffer = outputBuffer as CueOutputBuffer
                val decoder = target as CueDecoder
                buffer.clear()
                decoder.availableOutputBuffers.add(buffer)
            }
            else -> {
                (target as Dav1dDecoder).releaseOutputBuffer(outputBuffer as VideoDecoderOutputBuffer)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kind 2 returns true on a successful task and false on a failed one.
            2 -> {
                target as ReportUploader
                val deleted: Boolean
                if (task.isSuccessful) {
                    val result = task.result as SessionReport
                    val id = result.id
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    // On success the report file is deleted.
                    val reportFile = result.reportFile
                    // The delete result only picks between the two logging branches; deleted is
                    // true either way.
                    if (reportFile.delete()) {
                        reportFile.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        reportFile.path
                    }
                    deleted = true
                } else {
                    // The exception is read but neither logged nor rethrown.
                    task.exception
                    deleted = false
                }
                return deleted
            }
            // Kind 3 counts down the latch and returns null, whatever the outcome of the task.
            3 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            7 -> {
                // Kind 7 chains the next task from the factory.
                return (target as ReportTaskFactory).call() as Task<*>
            }
            else -> {
                (target as Runnable).run()
                // Every other kind runs the Runnable and continues with a completed task whose
                // result is null.
                return Tasks.forResult(null)
            }
        }
    }

    /** Kind 4: the home page was pulled down; it is brought up to date and the spinner stops. */
    override fun onRefresh() {
        val homeView = target as WebHomeView
        homeView.refreshContent()
        // The feed asks for its first page again (WebActionHandler kind 0: category, token, first page).
        homeView.loadNews?.invoke(null, "", true)
        homeView.binding.swipeRefresh.isRefreshing = false
    }
}
