/*
 * Lazily opens the MMKV store "om_ad_sdk_sp" and reads and writes strings in it. getInstance uses
 * double-checked locking on the volatile mmkv field. initStarted lets only one caller run
 * MMKV.initialize; it is reset if initialize throws, so a later call can try again.
 */
package app.ads

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean

object MmkvStore {
    @Volatile
    var mmkv: MMKV? = null
    val initStarted = AtomicBoolean(false)

    @JvmStatic
    fun getInstance(): MMKV? {
        if (mmkv == null) {
            synchronized(MmkvStore::class.java) {
                if (mmkv == null) {
                    if (!initStarted.get()) {
                        // Without an app context initialize is skipped, but mmkvWithID below is
                        // still called.
                        AdSdkGlobals.getAppContext()?.let { ctx ->
                            if (initStarted.compareAndSet(false, true)) {
                                try {
                                    MMKV.initialize(ctx)
                                } catch (th: Throwable) {
                                    initStarted.set(false)
                                }
                            }
                        }
                    }
                    mmkv = MMKV.mmkvWithID("om_ad_sdk_sp")
                }
            }
        }
        return mmkv
    }

    @JvmStatic
    fun getString(key: String?): String? {
        // A null or empty key, a missing instance or a thrown error all return the same empty
        // result as an absent key, so callers cannot tell these cases apart.
        if (!TextUtils.isEmpty(key)) {
            try {
                getInstance()?.let { return it.decodeString(key, "") }
            } catch (_: Throwable) {
            }
        }
        return ""
    }

    @JvmStatic
    fun putString(key: String?, value: String?) {
        // Errors are swallowed, so a failed write leaves no trace.
        if (!TextUtils.isEmpty(key)) {
            try {
                getInstance()?.encode(key, value)
            } catch (_: Throwable) {
            }
        }
    }
}
