/*
 * Builds the browser's tool menu dialog from the current tab and stored settings. initView reads
 * the active tab's URL into an ObjectRef and starts a CurrentUrlLoader coroutine on AdLoader.scope
 * that shares the same ref. It shows the red bookmark icon when ShortcutRegistry already contains
 * that URL. Each menu row gets a ToolDialogClickListener with its own integer code, and that
 * listener chooses the action. The switches start from TabManager, MmkvStore and WebViewHolder
 * state.
 */
package app.dialog

import app.browser.WebViewHolder
import app.data.BookmarkEntity
import app.settings.TabManager
import app.ui.base.BaseDialogFragment
import app.util2.AdLoader
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogToolBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import kotlin.jvm.internal.Ref.ObjectRef
import views.setOnClick

class ToolDialog : BaseDialogFragment<DialogToolBinding, SimpleViewModel>() {

    var dataStore: BookmarkEntity? = null
    var themeProvider: DialogRef? = null

    override fun initView() {
        val url = ObjectRef<String>()
        // With no tab, no WebView or no URL, the ref holds an empty string, and the plain bookmark
        // icon is used.
        url.element = TabManager.browserTab?.webView?.url ?: ""
        // Started before the icon check, the loader gets the same ObjectRef, so it can read or
        // replace the URL that this method also uses.
        launch(AdLoader.scope, null, null, CurrentUrlLoader(url, this))
        if (url.element.isNotEmpty()) {
            if (ShortcutRegistry.contains(url.element)) {
                binding.closeIcon.setImageResource(R.drawable.add_bookmark_red_24)
            } else {
                binding.closeIcon.setImageResource(R.drawable.add_bookmark_24)
            }
        } else {
            binding.closeIcon.setImageResource(R.drawable.add_bookmark_24)
        }

        // Each row passes a distinct code from 0 to 12; changing a code changes which action the
        // listener runs for that row.
        binding.llBookmarks.setOnClick(ToolDialogClickListener(this, 0))
        binding.llHistory.setOnClick(ToolDialogClickListener(this, 7))
        binding.llShare.setOnClick(ToolDialogClickListener(this, 8))
        binding.llAddBookmark.setOnClick(ToolDialogClickListener(this, 9))
        binding.llAdBlock.setOnClick(ToolDialogClickListener(this, 10))
        binding.llNotrace.setOnClick(ToolDialogClickListener(this, 11))
        binding.llDownload.setOnClick(ToolDialogClickListener(this, 12))
        binding.llFind.setOnClick(ToolDialogClickListener(this, 1))
        binding.llExit.setOnClick(ToolDialogClickListener(this, 2))
        binding.llSetting.setOnClick(ToolDialogClickListener(this, 3))
        binding.btnCancel.setOnClick(ToolDialogClickListener(this, 4))

        // The desktop switch reflects TabManager.privateMode.
        binding.desktopSwitch.isChecked = TabManager.privateMode

        // Ad blocking reads as on when the stored key has never been written.
        val adBlockEnabled = MmkvStore.getBoolean("JSKCblHvdN", true)
        binding.adBlockSwitch.isChecked = adBlockEnabled

        binding.llPcMode.setOnClick(ToolDialogClickListener(this, 5))
        binding.llSniff.setOnClick(ToolDialogClickListener(this, 6))

        // With no active tab, night mode shows as off.
        val nightMode = TabManager.browserTab?.nightMode ?: false
        binding.nightModeSwitch.isChecked = nightMode
        binding.notificationSwitch.isChecked = WebViewHolder.notificationsEnabled
    }

    override fun initData() {
    }
}
