package downloads

import ads.AdManager
import androidx.fragment.app.DialogFragment
import com.web.devbroodyy.max.browser.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the "Ad_Download_Native" native ad in a download dialog once it has loaded; dialogs that
 * are not [NativeAdHost]s or are already closed show nothing. [continuation] is always null.
 */
class NativeAdTask(private val dialog: DialogFragment, private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = (dialog as? NativeAdHost)?.adContainer ?: return
        val activity = dialog.activity ?: return
        if (activity.isFinishing || activity.isDestroyed || !dialog.isAdded) return
        AdManager.showNativeAd(
            activity, container, "Ad_Download_Native", R.layout.layout_native_install_ad, false, null, false
        )
    }
}
