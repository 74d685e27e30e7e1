package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Checks and reads the ids the app identifies a device by. */
object HashUtil {
    /**
     * Whether [id] can be used: not blank and, when [rejectZeros], not an all-zero id (what the
     * platform gives when ad tracking is limited, e.g. "00000000-0000-0000-0000-000000000000").
     */
    @JvmStatic
    fun isValid(id: String?, rejectZeros: Boolean): Boolean {
        if (id.isNullOrBlank()) return false
        return !rejectZeros || id.any { it != '0' && it != '-' }
    }

    /** The device's Android id, or null when it can't be read. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun readDeviceId(context: Context): String? = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        null
    }
}
