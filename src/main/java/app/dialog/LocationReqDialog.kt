/*
 * Shows a location request for a page, putting the page's host into one text line and wiring the
 * buttons to GeoPermissionClickListener kinds 0 and 1. The third text toggles a stored choice for
 * this url through ClickHandler kind 0, so url should be set before the dialog is shown.
 */
package app.dialog

import android.net.Uri
import app.ui.base.BaseBindingDialog
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogLocationReqBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import views.setClickAction

class LocationReqDialog : BaseBindingDialog<DialogLocationReqBinding, SimpleViewModel>() {

    var url: String = ""
    var appLinkData: com.facebook.applinks.b_2? = null

    /** Same as [appLinkData]: BrowserChromeClient hands the request over under this name. */
    var action: com.facebook.applinks.b_2?
        get() = appLinkData
        set(value) { appLinkData = value }

    override fun initView() {

        try {
            // A url that cannot be parsed throws or gives a null host; the catch keeps the dialog
            // opening either way.
            binding!!.fourthText.text = binding!!.fourthText.context.getString(R.string.third_text, Uri.parse(url).host)
        } catch (e: Exception) {
            // The text stays unset when the host cannot be read.
        }

        binding!!.btnOk.setClickAction(GeoPermissionClickListener(this, 0))
        binding!!.btnCancel.setClickAction(GeoPermissionClickListener(this, 1))
        binding!!.thirdText.setOnClickListener(ClickHandler(this, 0))
    }

    override fun initData() {}
}
