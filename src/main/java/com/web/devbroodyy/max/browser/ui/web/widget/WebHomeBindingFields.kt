package com.web.devbroodyy.max.browser.ui.web.widget

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.imageview.ShapeableImageView
import com.web.devbroodyy.max.browser.databinding.LayoutFakeSearchInputBinding
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeHeaderBinding

// The home header's views under the names WebHomeView reads. The binding keeps the layout's
// names and looks views up in id order, which follows the names' alphabetical order
// (fl_today, iv_item0..3, iv_today_dot, rl_weather, tv_item0..3, tv_news_more, tv_today ...).

/** The "today in history" block. */
val ViewWebHomeHeaderBinding.flToday: FrameLayout
    get() = bottomContainer

val ViewWebHomeHeaderBinding.ivItem2: ShapeableImageView
    get() = avatarImage

val ViewWebHomeHeaderBinding.ivItem3: ShapeableImageView
    get() = logoImage

/** The unread dot of the "today" block. */
val ViewWebHomeHeaderBinding.ivTodayDot: ImageView
    get() = badgeImage

/** The weather card. */
val ViewWebHomeHeaderBinding.rlWeather: RelativeLayout
    get() = searchContainer

val ViewWebHomeHeaderBinding.tvItem2: TextView
    get() = labelOne

val ViewWebHomeHeaderBinding.tvItem3: TextView
    get() = labelTwo

/** "More news". */
val ViewWebHomeHeaderBinding.tvNewsMore: TextView
    get() = labelThree

/** The search bar's hint. */
val LayoutFakeSearchInputBinding.tvHint: TextView
    get() = hintText

/** The search bar's magnifier. */
val LayoutFakeSearchInputBinding.ivSearch: AppCompatImageView
    get() = searchIcon1
