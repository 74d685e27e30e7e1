package app.net

import android.util.Log
import app.analytics3.RequestHeaders
import app.util2.MmkvStore

/**
 * Reports that a push or download notification of one kind ("uninstall", "boostunlock",
 * "warmweather", "downloading" ...) was shown, together with the app's ad trackers. The server
 * that took these reports can't be had, so a report is kept on this machine: a running count per
 * kind in MMKV (`push_report_<kind>`) and a log line.
 */
object HttpRequestBuilder {
    private const val TAG = "PushReport"

    @JvmStatic
    fun report(headers: RequestHeaders?, kind: String) {
        try {
            val key = "push_report_$kind"
            MmkvStore.put(MmkvStore.getInt(key, 0) + 1, key)
            Log.d(TAG, "$kind trackers=${headers?.trackers?.size ?: 0}")
        } catch (t: Throwable) {
            Log.w(TAG, "report $kind failed", t)
        }
    }

    /** [report] as the private, news and RAM pushes call it. */
    @JvmStatic
    fun sendEvent(headers: RequestHeaders?, kind: String) = report(headers, kind)

    /** [report] as the download notifications call it. */
    @JvmStatic
    fun send(headers: RequestHeaders?, kind: String) = report(headers, kind)
}
