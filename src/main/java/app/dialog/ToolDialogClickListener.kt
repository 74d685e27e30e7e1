/*
 * Runs one tool-dialog action per click, picked by the kind fixed at construction. Each branch
 * reads the shared ToolDialog: its activity or context, its binding checkboxes, its themeProvider
 * fragment and its dataStore bookmark. Several branches also change global browser state in
 * TabManager, AppState and AdSettings, and persist some choices through MmkvStore. Most branches
 * close the dialog with dismissAllowingStateLoss after acting, so the close does not fail after
 * state has been saved. Kinds 10 and 11 leave the dialog open.
 */
package app.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.blocker.AdSettings
import app.browser.AppState
import app.browser.actions.WebActionHandler
import app.browser.actions.WebFragment
import app.clean.MineDialog
import app.download.ConfirmCallback
import app.nav.NavUtils
import app.settings.TabManager
import app.startup2.ActionInvoker
import app.startup2.DismissAction
import app.ui.base.ConfirmDialog2
import app.ui.base.MessageDialogBuilder
import app.util2.MmkvStore
import app.util2.ToastHelper
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity

class ToolDialogClickListener(val dialog: ToolDialog, val kind: Int) :
    (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Kinds 0 and 7 differ only in the second argument passed to
                // NavUtils.openBookmarks.
                dialog.activity?.let {
                    NavUtils.openBookmarks(it, 0)
                }
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                // The provider's fragment is cast to WebFragment, and a different fragment type
                // throws ClassCastException.
                dialog.themeProvider?.let {
                    (it.fragment as WebFragment).controller.dispatch(0, 0, 0)
                }

                dialog.dismissAllowingStateLoss()
            }

            2 -> {
                dialog.activity?.let {
                    // The host activity finishes only when it is a MainActivity. Otherwise this
                    // branch only closes the dialog.
                    if (it is MainActivity) {
                        it.finish()
                    }
                }
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                dialog.activity?.let { act ->
                    val fm = act.supportFragmentManager
                    val cur = ShownDialog.current
                    // A new MineDialog opens only when none is recorded or the recorded one is no
                    // longer visible, so repeated taps do not stack copies. The new one is
                    // recorded for the next check.
                    if (cur == null || !cur.isVisible) {
                        val mine = MineDialog()
                        mine.show(fm, "MineDialogTag")
                        ShownDialog.current = mine
                    }
                }

                dialog.dismissAllowingStateLoss()
            }

            4 -> {
                dialog.dismissAllowingStateLoss()
            }

            5 -> {
                val binding = dialog.binding!!
                // The checkbox flips first, and everything below reads its new state. The tab's
                // flag is set even without a themeProvider, but the WebView user agent changes
                // only when one exists. Reloading makes the page load again with the switched
                // agent string.
                binding.cbUserAgent.isChecked = !binding.cbUserAgent.isChecked
                TabManager.browserTab?.useCustomUserAgent = binding.cbUserAgent.isChecked
                if (dialog.themeProvider != null) {
                    if (binding.cbUserAgent.isChecked) {
                        TabManager.browserTab?.webView?.run {
                            settings.userAgentString = AppState.customUserAgent
                            settings.useWideViewPort = true
                            settings.loadWithOverviewMode = true
                            this.reload()
                        }
                        ToastHelper.showRes(R.string.app_uaok)
                    } else {
                        TabManager.browserTab?.webView?.run {
                            settings.userAgentString = AppState.defaultUserAgent
                            settings.useWideViewPort = true
                            settings.loadWithOverviewMode = true
                            this.reload()
                        }
                        ToastHelper.showRes(R.string.app_noua)
                    }

                }
                dialog.dismissAllowingStateLoss()
            }

            6 -> {
                val binding = dialog.binding!!
                // The new sniff state is stored globally and persisted before the sniff button on
                // the web fragment is shown or hidden to match it.
                binding.cbSniff.isChecked = !binding.cbSniff.isChecked
                AppState.sniffEnabled = binding.cbSniff.isChecked
                MmkvStore.put(AppState.sniffEnabled, "KEY_ENABLE_SNIFF")
                dialog.themeProvider?.let {
                    val checked = binding.cbSniff.isChecked
                    val fragment = it.fragment as WebFragment
                    if (checked) {
                        WebFragment.bindingOf(fragment).btnSniff.visibility = View.VISIBLE
                    } else {
                        WebFragment.bindingOf(fragment).btnSniff.visibility = View.GONE
                    }
                }
                dialog.dismissAllowingStateLoss()
            }


            7 -> {
                dialog.activity?.let {
                    NavUtils.openBookmarks(it, 1)
                }
                dialog.dismissAllowingStateLoss()
            }

            8 -> {
                dialog.context?.let { cx ->
                    val send = Intent(Intent.ACTION_SEND).apply {
                        setType("text/plain")
                        // Shares an empty string when there is no current tab or WebView. The
                        // new-task flag is set on the inner send intent.
                        val url = TabManager.browserTab?.webView?.url ?: ""
                        putExtra(Intent.EXTRA_TEXT, url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    cx.startActivity(Intent.createChooser(send, "share"))
                }
                dialog.dismissAllowingStateLoss()
            }

            9 -> {
                val bookmark = dialog.dataStore
                // dataStore is filled by updateToolDialog. Null means the page has no bookmark, so
                // the tap adds one through the web fragment's view model. Otherwise it asks for
                // confirmation, and ConfirmCallback of kind 2 receives the found bookmark.
                if (bookmark == null) {
                    dialog.themeProvider?.let { theme ->
                        val fragment = theme.fragment as WebFragment
                        fragment.viewModel.addBookmark(WebActionHandler(1, fragment))
                    }
                } else {
                    dialog.activity?.let { ctx ->
                        val cd = ConfirmDialog2().apply {
                            val t1 = ctx.getString(R.string.stop_title)
                            val c1 = ctx.getString(
                                R.string.is_del_bookmark,
                                bookmark.name
                            )
                            setTexts(t1, c1)
                            setButtons(ctx.getString(R.string.cancel), ctx.getString(R.string.confirm))
                            onConfirm = ConfirmCallback(bookmark, 2)
                        }
                        cd.showDialog(ctx.supportFragmentManager)
                    }
                }

                dialog.dismissAllowingStateLoss()
            }

            10 -> {
                val binding = dialog.binding!!
                binding.cbAdBlock.isChecked = !binding.cbAdBlock.isChecked
                // Turning ad blocking on only shows a message dialog, with ActionInvoker kind 7 on
                // confirm and DismissAction kind 14 on cancel. Turning it off takes effect at
                // once: the global flag is cleared, false is persisted and a toast confirms it.
                if (binding.cbAdBlock.isChecked) {
                    dialog.context?.let { act ->
                        val info = MessageDialogBuilder().apply {
                            val t = act.getString(R.string.stop_title)
                            val c =
                                act.getString(R.string.pp)
                            titleText = t
                            descText = c
                            val cancel = act.getString(R.string.cancel)
                            val confirm =
                                act.getString(R.string.disclaimer)
                            cancelText = cancel
                            confirmText = confirm
                            onConfirm = ActionInvoker(
                                this@ToolDialogClickListener.dialog,
                                7
                            )
                            onCancel = DismissAction(14)
                        }
                        // The context is cast to FragmentActivity to reach its fragment manager,
                        // so a host of another type throws ClassCastException.
                        info.showDialog((act as FragmentActivity).supportFragmentManager)
                    }
                } else {
                    AdSettings.enabled = false
                    MmkvStore.put(false, "JSKCblHvdN")
                    ToastHelper.showRes(R.string.closed)
                }

            }

            11 -> {
                val binding = dialog.binding!!
                binding.cbMoveTab.isChecked = !binding.cbMoveTab.isChecked
                // The branch follows TabManager's current setting, not the checkbox. When moving
                // is enabled it is switched off, and when it is disabled it is switched on, each
                // with its own toast.
                if (TabManager.moveCurrentTabEnabled) {
                    TabManager.moveCurrentTab(false)
                    ToastHelper.showText(dialog.getString(R.string.app_qpowc))
                } else {
                    TabManager.moveCurrentTab(true)
                    ToastHelper.showText(
                        dialog.getString(R.string.app_qpown)
                    )
                }
            }

            else -> {
                // Reached by any kind other than 0 to 11, and opens the download list.
                dialog.activity?.let {
                    it.startActivity(Intent(it, DownloadListActivity::class.java))
                }
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
