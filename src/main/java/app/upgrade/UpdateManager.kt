package app.upgrade

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.api.model.ApiClient
import app.api.model.AppVersionInfo
import app.http.EmptyRequest
import app.util2.AppScope
import app.util2.MmkvStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The app update check: asks the server for the newest version ([check]), keeps its version code
 * in MMKV (klWnrLaweR, which the about screen compares for its "new" badge) and posts the update
 * info on [latestVersion] for the screen in front to offer ([showUpdatePrompt], [showUpdateNotice]).
 */
object UpdateManager {

    /** The update on offer; the screen that showed it sets it back to null. */
    val latestVersion = MutableLiveData<AppVersionInfo?>()

    /** Asks the server for the newest version ([manual]: the user asked; the check is the same). */
    @JvmStatic
    fun check(manual: Boolean) {
        AppScope.launch {
            ApiClient.get().seekAppVersion(EmptyRequest())
                .catch { }
                .collect { resp ->
                    val data = resp.getData()
                    if (resp.code == 0 && data != null && data.update == 1 && data.updateInfo != null) {
                        MmkvStore.put(data.updateInfo.appVersion, "klWnrLaweR")
                        latestVersion.postValue(data.updateInfo)
                    }
                }
        }
    }

    /** A dialog offering the update; a forced update can't be put off. */
    @JvmStatic
    fun showUpdatePrompt(activity: Activity, info: AppVersionInfo) {
        if (activity.isFinishing || activity.isDestroyed) return
        val forced = info.forceUpdate == 1
        val builder = AlertDialog.Builder(activity)
            .setTitle(info.clientVersion ?: "")
            .setMessage(info.content ?: "")
            .setCancelable(!forced)
            .setPositiveButton(android.R.string.ok) { _, _ -> openUpdate(activity, info) }
        if (!forced) builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /** A short notice that a new version is out. */
    @JvmStatic
    fun showUpdateNotice(activity: Activity, info: AppVersionInfo) {
        val text = info.content ?: info.clientVersion ?: return
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }

    /** Opens where the update is had: its page, its download, or the app's store page. */
    private fun openUpdate(activity: Activity, info: AppVersionInfo) {
        val url = info.redirectUrl?.takeIf { it.isNotEmpty() }
            ?: info.downloadUrl?.takeIf { it.isNotEmpty() }
            ?: "market://details?id=${activity.packageName}"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
        }
    }
}
