/*
 * Routes clicks from many unrelated screens through one listener: each instance pairs a target
 * object with an integer kind, and onClick picks the branch for that kind and casts the target to
 * the type that branch expects. The kind and target therefore have to be created together, because
 * a mismatched pair throws ClassCastException at click time. Some branches only forward to a
 * method on the target, while others read and write shared state such as MmkvStore values, player
 * options, popups and view properties.
 */
package app.dialog

import app.analytics3.EventReporter
import app.startup2.ActionInvoker
import app.util2.MmkvStore
import app.util2.ToastHelper
import advertiser.AdvertiserInfoPopup
import advertiser.AdvertiserLinkHandler
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.facebook.internal.WebDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.tp.adx.sdk.InnerMediaVideoMgr
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.common.GlobalInner
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityDownloadHelpBinding
import com.web.devbroodyy.max.browser.ui.download.DownloadHelpActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaCollectActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaHistoryActivity
import com.web.devbroodyy.max.browser.ui.mine.AboutActivity
import playerui.AnimFragment
import playerui.ConfirmHolder
import playerui.ItemHolder
import playerui.PickerSheet
import playerui.SheetHolder
import dramalist.DramaCardHolder
import dramalist.DramaTab
import dramalist.PlayCheckCallback
import dramalist.TabHolder
import inputs.ActionBar
import inputs.PasswordField
import inputs.SearchBar
import playback.PlayerService
import playerbase.PlayerBase
import playeroptions.PlayerOptions
import playeroptions.PlayerOptionsBuilder
import appcore.AppContext
import java.lang.ref.WeakReference

/**
 * Kinds 0 to 21 each have their own branch, and any other value falls through to the
 * InnerSplashMgr branch.
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Runs only the branch for this kind, and the clicked view is used only where a branch reads
     * or changes it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as LocationReqDialog
                // Flips the view's selected state and stores the new value under a key made of a
                // fixed prefix plus the dialog's url, so each url keeps its own setting.
                view.isSelected = !view.isSelected
                MmkvStore.put(view.isSelected, "iXDQxYbKOd" + dialog.url)
            }
            1 -> {
                val dialog = target as BindingHolder
                dialog.dismiss()
            }
            2 -> (target as ActionInvoker).invoke()
            3 -> {
                val activity = target as DownloadHelpActivity
                val viewPager = (activity.getBindingValue() as ActivityDownloadHelpBinding).helpPager
                val currentIndex = viewPager.currentItem
                // Stops advancing at index 3, so a tap on page 2 moves to 3 and a tap on page 3
                // does nothing.
                if (currentIndex < 3) {
                    viewPager.currentItem = currentIndex + 1
                }
            }
            4 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            5 -> (target as WebDialog).cancel()
            6 -> (target as com.facebook.login.i_2).f()
            7 -> {
                (target as MaterialDatePicker<*>).d()
            }
            8 -> {
                val sheet = target as PickerSheet
                sheet.setExpandedState(!sheet.expanded)
            }
            9 -> {
                val holder = target as SheetHolder
                val sheet = holder.sheet
                val host = sheet.host
                // The host is checked before it is cast, and the change only happens when
                // isWindowSeekable(29) is true; otherwise the popup stays open.
                if (host != null && (host as PlayerBase).isWindowSeekable(29)) {
                    val options = (sheet.host as PlayerService).getOptions() as PlayerOptions
                    val player = sheet.host
                    // Builds new options from a copy of the current ones with mode 1 and flag 1
                    // off, then puts them on the player.
                    val builder = PlayerOptionsBuilder(options)
                    builder.setMode(1)
                    builder.setFlag(1, false)
                    val opts = builder.build()
                    (player as PlayerService).setOptions(opts)
                    // Updates label slot 1 so the settings list shows the audio track text after
                    // the change.
                    sheet.adapter.labels[1] = sheet.resources.getString(R.string.player_audio_track)
                    sheet.settingsPopup.dismiss()
                }
            }
            10 -> {
                val holder = target as ItemHolder
                val position = holder.getBindingAdapterPosition()
                val sheet = holder.sheet
                val anchor = sheet.anchor
                // Positions 0 and 1 open their menus at the sheet's anchor, and any other position
                // closes the settings popup.
                when (position) {
                    0 -> sheet.showMenu(sheet.firstItem, anchor)
                    1 -> sheet.showMenu(sheet.secondItem, anchor)
                    else -> sheet.settingsPopup.dismiss()
                }
            }
            11 -> {
                val holder = target as ConfirmHolder
                val sheet = holder.sheet
                val host = sheet.host
                if (host != null && (host as PlayerBase).isWindowSeekable(29)) {
                    val options = (sheet.host as PlayerService).getOptions() as PlayerOptions
                    val player = sheet.host
                    val builder = PlayerOptionsBuilder(options)
                    // Same guard as kind 9, but sets mode 3, clears all flags and removes the
                    // listener before building and applying the options.
                    builder.setMode(3)
                    builder.clearFlags()
                    builder.setListener(null)
                    builder.apply()
                    val loopAllOptions = builder.build()
                    (player as PlayerService).setOptions(loopAllOptions)
                    sheet.settingsPopup.dismiss()
                }
            }
            12 -> {
                val fragment = target as AnimFragment
                // Prepares the animation before either animator starts, so a click on a view other
                // than the two ids below only does this step.
                fragment.prepareAnim()
                if (view.id == R.id.drag_handle) {
                    fragment.fadeIn.start()
                } else if (view.id == R.id.close_button) {
                    fragment.fadeOut.start()
                }
            }
            13 -> {
                val holder = target as DramaCardHolder
                val tab = holder.host.getStateLiveData().getValue() as DramaTab?
                when (tab) {
                    DramaTab.DISCOVER -> EventReporter.logEventWithArg("ZB_Drama_play_view", "discover")
                    DramaTab.NEW -> EventReporter.logEventWithArg("ZB_Drama_play_view", "new")
                    DramaTab.POPULAR -> EventReporter.logEventWithArg("ZB_Drama_play_view", "popular")
                    DramaTab.CATEGORY -> EventReporter.logEventWithArg("ZB_Drama_play_view", "category")
                    else -> {}
                }
                // Falls back to the application context when the host has no activity, so the play
                // check always gets a context.
                val activity = holder.host.getActivityOrNull()
                    ?: AppContext.get()
                val entity = holder.entity
                PSSDK.checkPlayStatus(PlayCheckCallback(activity, entity))
            }
            14 -> {
                val activity = target as DramaCollectActivity
                activity.finish()
            }
            15 -> {
                val activity = target as DramaHistoryActivity
                activity.finish()
            }
            16 -> {
                val holder = target as TabHolder
                holder.controller.select(holder)
            }
            17 -> {
                val searchBar = target as SearchBar
                val input = searchBar.input
                // A null input field makes the click do nothing, including the refresh.
                if (input != null) {
                    input.text?.clear()
                    searchBar.refresh()
                }
            }
            18 -> (target as ActionBar).onTap()
            19 -> {
                val passwordField = target as PasswordField
                passwordField.input?.let { field ->
                    val selectionEnd = field.selectionEnd
                    val currentMethod = passwordField.input?.transformationMethod
                    // Switches between masked and plain text: masked input becomes plain, and any
                    // other state becomes masked.
                    if (currentMethod is PasswordTransformationMethod) {
                        passwordField.input?.transformationMethod = null
                    } else {
                        passwordField.input?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        passwordField.input?.setSelection(selectionEnd)
                    }
                    passwordField.refresh()
                }
            }
            20 -> {
                val activity = target as AboutActivity
                activity.tapCount = activity.tapCount + 1
                // The tenth tap flips the stored boolean, shows a message that depends on the old
                // value and resets the counter, so every further ten taps flip it again.
                if (activity.tapCount > 9) {
                    val set = MmkvStore.getBoolean("uCbiwjsLVo", false)
                    MmkvStore.put(set.not(), "uCbiwjsLVo")
                    val message = if (set) "nonono" else "okokok"
                    ToastHelper.showText(message)
                    activity.tapCount = 0
                }
            }
            21 -> {
                val ad = target as InnerMediaVideoMgr
                val ext = ad.j.getExt()
                // The popup only opens when an about-advertiser link is present and a current
                // activity exists that is not finishing.
                if (ext != null && !TextUtils.isEmpty(ext.getAboutAdvertiserLink())) {
                    val activity = GlobalInner.getInstance().getActivity()
                    if (activity != null) {
                        val activityRef = WeakReference(activity)
                        if (activityRef.get()?.isFinishing() == false) {
                            // Dismisses any earlier popup before the new one replaces it on the
                            // manager, so only one is shown.
                            ad.C?.dismiss()
                            val popup = AdvertiserInfoPopup(
                                activity,
                                ad.B,
                                AdvertiserLinkHandler(ad, activityRef),
                                ad.j.getExt().getAdvertiserinfo(),
                            )
                            ad.C = popup
                            popup.show(ad.B)
                        }
                    }
                }
            }
            else -> (target as InnerSplashMgr).a(view)
        }
    }
}
