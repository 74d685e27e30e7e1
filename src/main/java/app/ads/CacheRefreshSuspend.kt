/*
 * Suspending helpers for cached ad entries and for refreshing the remote config. When no config is
 * loaded, refreshCache first restores a config saved in the MMKV store, decoding it with
 * AdHelper.decode and parsing it with Gson. It then resets the stored timestamp if nothing is
 * saved, and fetches the remote config when that timestamp is more than six hours old. Finally it
 * initializes the manager and marks it ready.
 */
package app.ads

import android.content.Context
import android.text.TextUtils

suspend fun closeCachedAd(entry: CachedAdEntry) {
    entry.listener?.onAdClose()
}

suspend fun readCachedAdListener(entry: CachedAdEntry) {
    entry.listener
}

suspend fun refreshCache(context: Context) {
    if (RemoteConfigManager.configState == null) {
        // runCatching swallows any failure in reading, decoding or parsing, which leaves the
        // config unset.
        runCatching {
            var cached: String? = if (TextUtils.isEmpty("3S3Kpz8Rxe")) "" else try {
                MmkvStore2.getInstance()!!.decodeString("3S3Kpz8Rxe", "")
            } catch (ignored: Throwable) {
                ""
            }
            // An empty stored string is treated the same as having no saved config.
            if (cached == null || cached.length <= 0) {
                cached = null
            }
            if (cached != null) {
                val config = RemoteConfigManager.gson.value.fromJson(AdHelper.decode(cached), com.google.gson.reflect.TypeToken.get(RemoteConfig::class.java))
                RemoteConfigManager.setConfig(config)
                RemoteConfigManager.config = config
            }
        }
    }
    var saved: String? = ""
    if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
        try {
            saved = MmkvStore2.getInstance()!!.decodeString("3S3Kpz8Rxe", "")
        } catch (ignored: Throwable) {
        }
    }
    if (saved == null || saved.length <= 0) {
        try {
            // Writing 0 here makes the age check below always fetch, because the current time
            // minus 0 is far beyond 21600000 ms.
            MmkvStore2.getInstance()!!.encode("3S3Kpz8Rxersn", 0L)
        } catch (ignored: Exception) {
        }
    }
    val lastUpdate = try {
        MmkvStore2.getInstance()!!.decodeLong("3S3Kpz8Rxersn", 0L)
    } catch (ignored: Exception) {
        0L
    }
    // Fetch again when the stored timestamp is older than six hours
    if (System.currentTimeMillis() - lastUpdate > 21600000L) {
        RemoteConfigManager.fetchRemote()
    }
    RemoteConfigManager.initialize(context)
    // The ready flag is set only after initialize has returned.
    RemoteConfigManager.ready.set(true)
}
