package app.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.api.model.ApiClient
import app.api.model.AppVersionInfo
import app.http.EmptyRequest
import app.util2.AppScope
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.databinding.DialogUpdateBinding
import com.web.devbroodyy.max.browser.databinding.DialogUpdateFullBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The app update check: asks the server for the newest version ([check]), keeps its version code
 * in MMKV (klWnrLaweR, which the about screen compares for its "new" badge) and posts the update
 * info on [latestVersion] for the screen in front to offer ([showUpdatePrompt], [showUpdateNotice]).
 */
object UpdateManager {

    /** The update on offer (observed by the about and main screens); the screen that showed it sets it back to null. */
    val latestVersion = Pending()

    /** [set] posts, so it may be called from any thread. */
    class Pending : MutableLiveData<AppVersionInfo?>() {
        fun set(info: AppVersionInfo?) = postValue(info)
    }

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

    /**
     * A dialog offering the update: version, text and its update button; an optional one
     * (dialog_update) also has Later, a forced one (dialog_update_full) can't be put off.
     */
    @JvmStatic
    @JvmOverloads
    fun showUpdatePrompt(activity: Activity, info: AppVersionInfo, forced: Boolean = info.forceUpdate == 1): Dialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        val dialog = Dialog(activity)
        val texts = if (forced) {
            DialogUpdateFullBinding.inflate(activity.layoutInflater).run { dialog.setContentView(root); listOf(textView1, textView2, textView3) }
        } else {
            DialogUpdateBinding.inflate(activity.layoutInflater).run { dialog.setContentView(root); listOf(textView1, textView3, textView4, textView2) }
        }
        texts[0].text = info.clientVersion ?: ""
        texts[1].text = info.content ?: ""
        texts[2].setOnClickListener { dialog.dismiss(); openUpdate(activity, info) }
        texts.getOrNull(3)?.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(!forced)
        dialog.show()
        return dialog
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
