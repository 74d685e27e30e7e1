package com.web.devbroodyy.max.browser.ui.mine.login

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.web.devbroodyy.max.browser.databinding.ActivitySyncBinding
import com.web.devbroodyy.max.browser.databinding.ActivitySyncSettingBinding

// The account and sync-settings screens' views under the names their code reads. The bindings
// keep the layouts' names and look the views up in the order of their ids, which follows the
// names' alphabetical order (ll_logout, ll_sync, ll_sync_setting, ll_unregister ...).

val ActivitySyncBinding.ivBack: AppCompatImageView
    get() = firstIcon

val ActivitySyncBinding.llLogout: LinearLayout
    get() = firstRow

val ActivitySyncBinding.llSync: LinearLayout
    get() = secondRow

val ActivitySyncBinding.llSyncSetting: LinearLayout
    get() = thirdRow

val ActivitySyncBinding.llUnregister: LinearLayout
    get() = fourthRow

/** The account's name. */
val ActivitySyncBinding.tvName: TextView
    get() = statusText

val ActivitySyncSettingBinding.ivBack: AppCompatImageView
    get() = icon1

val ActivitySyncSettingBinding.llSyncBookmark: LinearLayout
    get() = row1

val ActivitySyncSettingBinding.llSyncHistory: LinearLayout
    get() = row2

val ActivitySyncSettingBinding.llSyncNavigation: LinearLayout
    get() = row3

val ActivitySyncSettingBinding.llSyncSearch: LinearLayout
    get() = row4
