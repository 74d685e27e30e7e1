// Stand-in for the TradPlus ADX SDK's advertiser popup, which can't be had here: only what the app calls.
package advertiser

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

/** A popup near the ad view that shows the advertiser's details; a tap on it runs [onLink]. */
open class AdvertiserInfoPopup(
    activity: Activity,
    anchor: View,
    private val onLink: AdvertiserLinkHandler,
    info: String?,
) {
    private val popup = PopupWindow(
        TextView(activity).apply {
            text = info ?: ""
            setOnClickListener { onLink.open() }
        },
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        true,
    )

    open fun show(anchor: View) = popup.showAsDropDown(anchor)

    open fun dismiss() = popup.dismiss()
}
