/*
 * Resolves a normalized identifier and hands it to queued listeners, persisting the raw ad id and
 * the derived app dud in MmkvStore. Only the caller that flips initialized runs a round. With a
 * valid stored ad id, the event is sent on the calling thread. Otherwise a Dispatchers.IO
 * coroutine loads the advertising id, falls back to the device id, stores the results and then
 * notifies. Each round drains the queue and resets initialized, so a later register starts anew.
 */
package app.adid

import app.device.HashUtil
import app.analytics3.AnalyticsListener
import app.util2.MmkvStore
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdIdProvider {

    /**
     * Cache that getAppDud fills only with a value passing HashUtil.isValid(..., false); volatile
     * because the IO coroutine reads and writes it too.
     */
    @Volatile private var adId: String? = null
    private val initialized = AtomicBoolean(false)
    /**
     * Pending listeners; each one is removed when notified, so it hears at most one event.
     */
    private val listeners = LinkedList<AnalyticsListener<AdIdEvent?>?>()

    private fun notifyListeners(event: AdIdEvent) {
        synchronized(listeners) {
            while (listeners.size > 0) {
                listeners.poll()?.let { l ->
                    try {
                        l.onAdIdReady(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Strips dashes, pads shorter ids to 32 characters and cuts longer ones
    private fun normalizeId(adId: String): String {
        var id = adId.replace("-", "")

        // For example "ab-cd" becomes "abcd", giving diff 28, so 28 zeros are appended; a
        // 40-character id without dashes is cut to its first 32.
        val diff = 32 - id.length
        if (diff > 0) {
            val sb = StringBuilder(id)
            repeat(diff) { sb.append('0') }
            id = sb.toString()
        } else if (diff < 0) {
            id = id.substring(0, 32)
        }

        return id
    }

    private fun saveAppDud(id: String?) {
        try {
            MmkvStore.put(id, "key_app_dud")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun getAppDud(context: Context?): String? {
        // Reads storage only while nothing is cached; a null context or a failed read leaves saved
        // empty, and the cache is set only if saved is valid.
        if (adId == null) {
            var saved: String? = ""
            if (context != null) {
                try {
                    val value = MmkvStore.getString("key_app_dud", "")
                    if (value != null) {
                        saved = value
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            if (HashUtil.isValid(saved, false)) {
                adId = saved
            }
        }
        return adId
    }

    fun getAdId(context: ContextWrapper): String {
        // Returns the stored key_ad_id value, or an empty string when it is missing or the read
        // throws.
        var adId = ""
        try {
            if (context != null) {
                val value = MmkvStore.getString("key_ad_id", "")
                if (value != null) {
                    adId = value
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return adId
    }

    fun register(context: Application, listener: AnalyticsListener<AdIdEvent?>?) {
        // Queued before the compare-and-set, so a caller arriving while a round is running is
        // served by that round.
        synchronized(listeners) { listeners.add(listener) }

        if (initialized.compareAndSet(false, true)) {
            val savedAdId = getAdId(context)
            var readyEvent: AdIdEvent? = null

            if (HashUtil.isValid(savedAdId, true)) {
                var appDud = getAppDud(context)

                val hadGoodAppDud = HashUtil.isValid(appDud, false)
                var shouldFetch = !hadGoodAppDud

                if (!hadGoodAppDud) {
                    appDud = normalizeId(savedAdId)
                    saveAppDud(appDud)
                    shouldFetch = TextUtils.isEmpty(appDud)
                }

                if (!shouldFetch) {
                    readyEvent = AdIdEvent(appDud)
                }
            }

            if (readyEvent != null) {
                // Draining and resetting under the same lock as add keeps a new listener from
                // being queued between the two steps.
                synchronized(listeners) {
                    notifyListeners(readyEvent)
                    initialized.set(false)
                }
            } else {
                // Resolve the id in the background when nothing usable is stored yet
                MainScope().launch(Dispatchers.IO) {
                    var adId: String? = null
                    var newAppDud: String? = null

                    try {
                        AdvertisingIdSource.load(context)
                        adId = AdvertisingIdSource.info.id
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (adId == null || TextUtils.isEmpty(adId)) {
                        adId = HashUtil.readDeviceId(context)
                        if (adId == null) adId = ""
                    }

                    // If every source came up empty, nothing is stored and listeners receive
                    // AdIdEvent(null).
                    if (!TextUtils.isEmpty(adId)) {
                        if (HashUtil.isValid(adId, true)) {
                            newAppDud = getAppDud(context)
                            if (!HashUtil.isValid(newAppDud, false)) {
                                newAppDud = normalizeId(adId!!)
                                saveAppDud(newAppDud)
                            }
                        } else {
                            // An id that fails the check is replaced by a random UUID, while the
                            // device id becomes the app dud.
                            adId = UUID.randomUUID().toString()
                            newAppDud = HashUtil.readDeviceId(context)
                            saveAppDud(newAppDud)
                        }

                        try {
                            MmkvStore.put(adId, "key_ad_id")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    synchronized(listeners) {
                        notifyListeners(AdIdEvent(newAppDud))
                        initialized.set(false)
                    }
                }
            }
        }
    }
}
