package app.ui.handlers

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.choice.WeatherHelper
import com.web.devbroodyy.max.browser.databinding.ActivityRecommendWebsitesBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadSiteBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemFocusBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidHeaderBinding
import com.web.devbroodyy.max.browser.databinding.ItemShortGridBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistorySpaceBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.databinding.ViewMediaItemBinding
import com.web.devbroodyy.max.browser.databinding.ViewRecentBottomBinding
import com.web.devbroodyy.max.browser.databinding.ViewRecentItemBinding
import java.text.SimpleDateFormat

// The row layouts' views under the names BrowserItemViewHolder and ActionFunction use.

/** A media grid cell's thumbnail. */
val ViewMediaItemBinding.ivMedia: ImageView
    get() = ivMediaThumbnail

/** A media grid cell's play badge, shown on videos only. */
val ViewMediaItemBinding.badge: ImageView
    get() = ivMediaBadge

/** A recent file row's more button. */
val ViewRecentItemBinding.ivMore: ImageView
    get() = ivIcon

/** A recent file row's name. */
val ViewRecentItemBinding.subtitleText: TextView
    get() = tvTitle

/** A recent file row's size. */
val ViewRecentItemBinding.durationText: TextView
    get() = tvResolution

/** A recent file row's duration (hidden without one). */
val ViewRecentItemBinding.titleText: TextView
    get() = tvCurrentTime

/** The play overlay over a recent file row's thumbnail. */
val ViewRecentItemBinding.overlayView: View
    get() = viewMask

/** The "allow access" row under the recent files. */
val ViewRecentBottomBinding.llConfirm: LinearLayout
    get() = recentIDBottom

/** A short video cell's like button. */
val ItemShortGridBinding.llLike: LinearLayout
    get() = container

/** A download site row's name (kept hidden). */
val ItemDownloadSiteBinding.nameText: TextView
    get() = nameFile

/** A download site row's icon. */
val ItemDownloadSiteBinding.siteIcon: ImageView
    get() = siteImage

/** A download site row's visible label. */
val ItemDownloadSiteBinding.urlText: TextView
    get() = sourceSite

/** A focus tool's icon. */
val ItemFocusBinding.iconImage: ImageView
    get() = imageView

/** A focus tool's label. */
val ItemFocusBinding.labelText: TextView
    get() = labelView

/** The coloured spacer of the today-in-history list. */
val ItemTodayHistorySpaceBinding.flBg: FrameLayout
    get() = spacer

/** A news row's pin / hot-topic flag. */
val ItemNewsMidHeaderBinding.ivType: ImageView
    get() = badge

/** A news row's frame for a tall cover, sized by IconLayoutAction. */
val ItemNewsMidHeaderBinding.ivImageWh: ImageView
    get() = endIcon

/** A news row's large cover (blurred behind a tall cover). */
val ItemNewsMidHeaderBinding.ivPic: ImageView
    get() = coverImage

/** A detected video's resolution choices, opened and closed by a tap. */
val ItemVideoListBinding.resolutionList: RecyclerView
    get() = tagList

/** A drama history row's "watched to" line. */
val ItemDramaHistoryBinding.statusView: TextView
    get() = textWatchingTo

/** The recommended sites' category column. */
val ActivityRecommendWebsitesBinding.firstRecyclerView: RecyclerView
    get() = recommendRecyclerView

/** A date format for the zone [offset] whole hours from GMT (the daily weather's weekday). */
fun WeatherHelper.getDateFormat(offset: Int, pattern: String): SimpleDateFormat =
    createGmtDateFormat(offset, pattern)

/** The date heading of the downloads list. */
val com.web.devbroodyy.max.browser.databinding.ItemDownloadHeadBinding.titleText: TextView
    get() = fixedHeader
