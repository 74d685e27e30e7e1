/*
 * Decides whether an ad placement may be shown, using an encrypted JSON config kept in local
 * storage and cached in memory for five minutes. isPlacementAllowed decrypts and parses that
 * config through parseConfig and stores the result with cacheConfig. onConfigFetched copies each
 * remote value into local storage, then clears the cache so the next check reads storage again.
 * The cache fields are read and written under this object's monitor.
 */
package app.util2

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object AdConfigManager {
    /**
     * Maps each entry's key to its default value; if two entries share a key, the later one wins.
     */
    val configDefaults = CategoryConverter.entries.associate { it.key to it.defaultValue }

    /**
     * 5 × 60 × 1000 = 300,000 ms.
     */
    private const val CACHE_DURATION_MS = 5 * 60 * 1000L
    /**
     * While false, isPlacementAllowed skips storage and allows every placement.
     */
    val fetchEnabled = AtomicBoolean(false)
    val cachedConfig = AtomicReference<SharedState?>()
    /**
     * Zero makes the next check treat the cache as expired.
     */
    var lastFetchTime = 0L
    
    val isDramaEnabled: Boolean
        get() {
            // True when the stored value is 0, which includes a missing key.
            return MmkvStore.getInt("ZB_Drama_On", 0) == 0
        }

    fun isPlacementAllowed(placement: String?): Boolean {
        // Null or empty placements are always allowed and never touch the cache.
        if (placement.isNullOrEmpty()) return true
        // Uses the same monitor as cacheConfig and onConfigFetched, so the cache value and its
        // timestamp change together.
        val config = synchronized(this) {
            if (!fetchEnabled.get()) return@synchronized null
            val now = System.currentTimeMillis()
            val existing = cachedConfig.get()
            // A cached null never counts as a hit, so a missing or unreadable config is read from
            // storage again on every call.
            if (existing != null && now - lastFetchTime < CACHE_DURATION_MS) existing
            else {
                val encrypted = MmkvStore.getString("ZB_Gao_Config", "")
                if (encrypted.isNullOrEmpty()) {
                    cacheConfig(null)
                    null
                } else {
                    val decrypted = AesCipher.decrypt(encrypted)
                    if (decrypted.isNullOrEmpty()) {
                        cacheConfig(null)
                        null
                    } else
                        try {
                            val c = parseConfig(decrypted)
                            cacheConfig(c)
                            c
                        } catch (e: Exception) {
                            e.toString()
                            cacheConfig(null)
                            null
                        }
                }
            }
        }
        // Only an exact value of 1 blocks. For settings {"x":1,"y":0}, "x" is blocked, while "y"
        // and any absent key are allowed.
        val blocked = config?.settings?.get(placement) == 1
        return !blocked
    }

    val isShortsAdEnabled: Boolean
        get() {
            return MmkvStore.getInt("ZB_Shorts_ad_On", 0) == 1
        }

    /** [isDramaEnabled] as a call (the test screen reads it so). */
    @JvmName("readDramaEnabled")
    fun isDramaEnabled(): Boolean = isDramaEnabled

    /** [isShortsAdEnabled] as a call (the test screen reads it so). */
    @JvmName("readShortsAdEnabled")
    fun isShortsAdEnabled(): Boolean = isShortsAdEnabled

    /**
     * Stamps the time together with the value, so the five-minute window starts at each store.
     */
    @Synchronized
    fun cacheConfig(config: SharedState?) {
        cachedConfig.set(config)
        lastFetchTime = System.currentTimeMillis()
    }

    @Throws(JSONException::class)
    fun parseConfig(jsonString: String): SharedState {
        val json = JSONObject(jsonString)
        val id = json.optString("id", null)
        val settings = HashMap<String, Int>()
        val settingsJson = json.optJSONObject("settings")
        if (settingsJson != null) {
            val keys = settingsJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // getInt throws JSONException for a value that is not a number, and
                // isPlacementAllowed turns that into a null config.
                settings[key] = settingsJson.getInt(key)
            }
        }
        // An empty settings object becomes null, so every lookup in isPlacementAllowed allows the
        // placement.
        return SharedState(id, if (settings.isNotEmpty()) settings else null)
    }

    fun onConfigFetched(task: Task<*>) {
        // A failed task leaves both storage and the cache untouched.
        if (task.isSuccessful) {
            val activated = task.result as Boolean?
            
            val firebase: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
            
            // Copy each remote value into local storage, falling back to its default
            for (f in CategoryConverter.entries) {
                try {
                    when (f.valueType) {
                        String::class.java -> {
                            // A missing or empty remote string falls back to the entry's default.
                            val value: Any = firebase?.getString(f.key)?.takeIf { it.isNotEmpty() } ?: f.defaultValue as String
                            MmkvStore.put(value, f.key)
                        }
                        Long::class.javaPrimitiveType ->
                            MmkvStore.put(firebase?.getString(f.key)?.takeIf { it.isNotEmpty() }?.toLongOrNull() ?: f.defaultValue as Long, f.key)
                        Int::class.javaPrimitiveType ->
                            MmkvStore.put(firebase?.getString(f.key)?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: f.defaultValue as Int, f.key)
                    }
                } catch (e: Exception) {
                    e.toString()
                    // Any failure, such as a default of a different type than the cast, stores the
                    // raw default instead.
                    MmkvStore.put(f.defaultValue, f.key)
                }
            }
            // Expiring the cache makes the next placement check decrypt the freshly written
            // config.
            synchronized(this) {
                cachedConfig.set(null)
                lastFetchTime = 0L
            }
        }
    }
}
