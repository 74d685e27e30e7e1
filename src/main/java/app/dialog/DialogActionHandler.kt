/*
 * Carries out the long-press menu actions of a DramaPlaying dialog, with the integer kind choosing
 * the action when the handler is invoked with the clicked view. The actions copy links or text,
 * share text or a saved image, open links in tabs or through the dialog's callback, and switch
 * image loading. All branches, including the ones that skip their action for missing data, end by
 * dismissing the dialog with dismissAllowingStateLoss.
 */
package app.dialog

import app.browser.actions.FragmentAdHandler
import app.settings.TabManager
import app.storage.StoragePaths
import app.util2.MmkvStore
import app.util2.ToastHelper
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogLongClickBinding
import java.io.File

/**
 * Any kind other than 0 to 10 copies the dialog's share text.
 */
class DialogActionHandler(
    val dialog: DramaPlaying,
    val kind: Int,
) : (@ParameterName(name = "it") View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val url = dialog.pageUrl
                if (url != null) {
                    DramaPlaying.copyToClipboard(url)
                }
                // Dismissing with state loss allowed lets the dialog close even when its state has
                // already been saved.
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val callback = dialog.callback
                if (callback != null) {
                    (callback.target as FragmentAdHandler).onSearchCommand(0, 0, 0)
                }
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                val context = dialog.context
                if (context != null) {
                    val shareIntent = Intent("android.intent.action.SEND").apply {
                        type = "text/plain"
                        putExtra("android.intent.extra.TEXT", dialog.shareText)
                        // The new-task flag lets the chooser start from a context that is not an
                        // activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            context.getString(R.string.share_tip)
                        )
                    )
                }
                dialog.dismissAllowingStateLoss()
            }
            3 -> {
                val shareText = dialog.shareText
                if (shareText != null) {
                    // Outside private mode the stored tab index is used, with -1 meaning index 0,
                    // and the browser switches to private mode first: a stored 2 opens the tab at
                    // index 2. In private mode the index is always 0.
                    var initialIndex = 0
                    if (!TabManager.privateMode) {
                        val tabSwitch = MmkvStore.getInt("KEY_TAB_INDEX_SWITCH", 0)
                        if (tabSwitch != -1) {
                            initialIndex = tabSwitch
                        }
                        TabManager.switchMode(true)
                    }
                    TabManager.addWebTab(initialIndex, shareText)
                }
                dialog.dismissAllowingStateLoss()
            }
            4 -> {
                val shareText = dialog.shareText
                // Unlike kind 3, an empty text is skipped here as well as null, and the tab goes
                // at the selected index.
                if (!shareText.isNullOrEmpty()) {
                    TabManager.addWebTab(TabManager.selectedIndex, shareText)
                }
                dialog.dismissAllowingStateLoss()
            }
            5 -> {
                val url = dialog.pageUrl
                if (url != null) {
                    val callback = dialog.callback
                    if (callback != null) {
                        callback.openUrl(url)
                    }
                }
                dialog.dismissAllowingStateLoss()
            }
            6 -> {
                val shareText = dialog.shareText
                if (shareText != null) {
                    val callback = dialog.callback
                    if (callback != null) {
                        callback.openUrl(shareText)
                    }
                }
                dialog.dismissAllowingStateLoss()
            }
            7 -> {
                val url = dialog.pageUrl
                if (!url.isNullOrEmpty()) {
                    TabManager.addWebTab(TabManager.selectedIndex, url)
                }
                dialog.dismissAllowingStateLoss()
            }
            8 -> {
                // Reads the file that saveBitmapCoroutine writes, since both use the icon
                // directory and the dialog's file name.
                val imageFile = File(StoragePaths.iconDir, dialog.fileName)
                if (imageFile.exists()) {
                    val context = dialog.context
                    if (context != null) {
                        val filePath = imageFile.absolutePath
                        val file = File(filePath)
                        if (file.exists()) {
                            val shareIntent = Intent("android.intent.action.SEND").apply {
                                type = "image/jpeg"
                                // The authority must match a FileProvider declared for this
                                // package, or getUriForFile throws.
                                val authority = context.packageName + ".fileprovider"
                                val shareUri =
                                    FileProvider.getUriForFile(context, authority, file)
                                putExtra("android.intent.extra.STREAM", shareUri)
                            }
                            context.startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    context.getString(R.string.save_image_tip)
                                )
                            )
                        }
                    }
                }
                dialog.dismissAllowingStateLoss()
            }
            9 -> {
                val toggle = dialog.binding as DialogLongClickBinding
                val isChecked = toggle.toggleSwitch.isChecked
                // True means network images are blocked, so the switch, the stored value, the
                // current WebView and the toast all follow this one value.
                val newValue = !isChecked
                toggle.toggleSwitch.isChecked = newValue
                MmkvStore.put(newValue, "kVPcbtkHPH")
                val currentTab = TabManager.browserTab
                if (currentTab != null) {
                    // Without a current tab or WebView the setting is only stored and the toast
                    // still shows.
                    val webView = currentTab.webView
                    if (webView != null) {
                        val webSettings = webView.settings
                        webSettings?.blockNetworkImage = newValue
                    }
                }
                val toastRes = if (newValue) R.string.toast_img_hide else R.string.toast_img_show
                ToastHelper.showRes(toastRes)
                dialog.dismissAllowingStateLoss()
            }
            10 -> {
                val url = dialog.copyUrl
                if (url != null) {
                    DramaPlaying.copyToClipboard(url)
                }
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val shareText = dialog.shareText
                if (shareText != null) {
                    DramaPlaying.copyToClipboard(shareText)
                }
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
