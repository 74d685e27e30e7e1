/*
 * Shows a confirm dialog with the cellular speed test title, the Wi-Fi description, and "not now"
 * and "go to settings" buttons. Dismissal is wired to DismissAction(2) and confirmation to
 * ConfirmCallback, which gets the captured ref and the code 1. The show event is logged before the
 * dialog appears.
 */
package app.download

import androidx.fragment.app.FragmentActivity
import app.startup2.DismissAction
import app.analytics3.EventReporter
import app.ui.base.ConfirmDialog2
import com.web.devbroodyy.max.browser.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ShowWifiPopupAltCoroutine<T : Any>(
    @JvmField val callback: Ref.ObjectRef<T>,
    @JvmField val activity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = ConfirmDialog2()
        dialog.setTitle(activity.getString(R.string.cellular_speed_test_title), activity.getString(R.string.wifi_test_popup_desc))
        dialog.setButtons(activity.getString(R.string.wifi_popup_button_not_now), activity.getString(R.string.wifi_popup_button_go_settings))
        // This variant passes code 2 to DismissAction, where the download variant passes 1.
        dialog.dismissAction = DismissAction(2)
        dialog.confirmAction = ConfirmCallback(callback, 1)
        EventReporter.logEvent("ZB_Wifi_popup_show", null)
        dialog.show(activity.supportFragmentManager)
    }
}
