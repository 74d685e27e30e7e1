/*
 * Shows the same Wi-Fi prompt as the other popup, but ties it to a pending download. Confirmation
 * hands the url, file name, video and flag to ConfirmDownloadCallback, and dismissal goes to
 * DismissAction(1).
 */
package app.download

import androidx.fragment.app.FragmentActivity
import app.startup2.DismissAction
import app.analytics3.EventReporter
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.ui.base.ConfirmDialog2
import com.web.devbroodyy.max.browser.R
import kotlinx.coroutines.CoroutineScope

class ShowWifiPopupCoroutine(
    @JvmField val activity: FragmentActivity,
    @JvmField val url: String,
    @JvmField val fileName: String,
    @JvmField val video: VideoInfo,
    @JvmField val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = ConfirmDialog2()
        dialog.setTitle(activity.getString(R.string.cellular_speed_test_title), activity.getString(R.string.wifi_test_popup_desc))
        dialog.setButtons(activity.getString(R.string.wifi_popup_button_not_now), activity.getString(R.string.wifi_popup_button_go_settings))
        dialog.confirmAction = ConfirmDownloadCallback(url, fileName, video, flag)
        dialog.dismissAction = DismissAction(1)
        // The event is logged before show is called, so it is recorded even if showing the dialog
        // throws.
        EventReporter.logEvent("ZB_Wifi_popup_show", null)
        dialog.show(activity.supportFragmentManager)
    }
}
