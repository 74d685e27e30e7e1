/*
 * Maps an index to a produced value: ad slot objects, collections, a configured Paint, Gson
 * instances, stored ad configuration, an HTTP client, a dynamic API proxy, UI state or adapter
 * objects, and side-effecting actions that return Unit. Index 18 hands AdTimer another instance
 * built with index 20, so the timer's duration comes from AdSession each time that provider is
 * invoked.
 */
package ads

import android.graphics.Paint
import app.ads.AdConfig
import app.ads.AdConfigCache
import app.ads.AdConfigStore
import app.ads.AdSdkGlobals
import app.ads.AdSession
import app.ads.AdTimer
import app.ads.CollectSdkApi
import app.ads.CollectSdkHandler
import app.ads2.BannerSlot
import app.ads2.FullScreenSlot
import app.ads2.NativeSlot
import app.ads2.RewardedSlot
import events.ExitEvent
import app.util2.MmkvStore
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM
import dispatch.DispatcherQueue
import drama.DramaAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONObject
import com.web.devbroodyy.max.browser.R

/** Creates one of several lazily built values, chosen by [index]. */
class ActionClickListener(val index: Int) : () -> Any? {
    /**
     * Indexes outside 0..28 fall through to Unit, the same result as 28.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> FullScreenSlot("AD_UNIT_ID_1")
            1 -> FullScreenSlot("AD_UNIT_ID_2")
            2 -> FullScreenSlot("AD_UNIT_ID_3")
            3 -> NativeSlot("AD_UNIT_ID_4")
            4 -> NativeSlot("AD_UNIT_ID_5")
            5 -> BannerSlot("AD_UNIT_ID_6")
            6 -> BannerSlot("AD_UNIT_ID_7")
            7 -> RewardedSlot("AD_UNIT_ID_8")
            8 -> RewardedSlot("AD_UNIT_ID_9")
            9 -> ArrayList<Any?>()
            10 -> {
                val paint = Paint()
                paint.isAntiAlias = true
                // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
                paint.color = -1
                paint
            }
            11 -> com.google.gson.Gson()
            12 -> {
                // The safe cast gives null when no holder is set, which makes the whole result
                // null.
                val store = AdSdkGlobals.holder?.value as AdConfigStore?
                store?.currentConfig()
            }
            13 -> {
                val store = AdSdkGlobals.holder?.value as AdConfigStore?
                if (store != null && store.configs.containsKey("2")) {
                    store.configs["2"] as AdConfig?
                } else {
                    null
                }
            }
            14 -> {
                val json = (AdConfigCache.current.value as AdConfig?)?.json
                if (json != null) {
                    // Malformed JSON is caught by runCatching and yields null instead of throwing.
                    runCatching { JSONObject(json) }.getOrNull()
                } else {
                    null
                }
            }
            15 -> {
                val builder = OkHttpClient.Builder()
                // Calls run through DispatcherQueue(4); connecting may take up to 10 seconds, and
                // each read or write may wait up to 25 seconds.
                builder.dispatcher(DispatcherQueue(4))
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(10L, unit)
                builder.readTimeout(25L, unit)
                builder.writeTimeout(25L, unit)
                builder.build()
            }
            16 -> 0L
            17 -> com.google.gson.Gson()
            18 -> {
                // The provider is set before the instance is returned, so the timer sees the
                // index-20 provider from its first use.
                AdTimer.durationProvider = ActionClickListener(20)
                AdTimer.instance
            }
            19 -> LinkedHashMap<Any?, Any?>()
            20 -> AdSession.duration.toLong()
            // Every call on the returned proxy is routed to the invoke method of a new
            // CollectSdkHandler.
            21 -> Proxy.newProxyInstance(
                CollectSdkApi::class.java.classLoader,
                arrayOf(CollectSdkApi::class.java),
                CollectSdkHandler()
            ) as CollectSdkApi
            22 -> com.google.gson.Gson()
            23 -> {
                // The bus channel is keyed by the event's class name; after posting, the exit
                // toast is shown.
                LiveEventBus.get<Any>(ExitEvent::class.java.name).post(ExitEvent())
                ToastHelper.show(R.string.exit_toast)
                Unit
            }
            24 -> HistoryVM.createHistoryState()
            25 -> HistoryVM.createSelectionState()
            26 -> DramaAdapter()
            // Reads a stored flag, which defaults to false when it was never written.
            27 -> MmkvStore.getBoolean("uCbiwjsLVo", false)
            28 -> Unit
            else -> Unit
        }
    }
}
