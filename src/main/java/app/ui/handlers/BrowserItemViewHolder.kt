/*
 * Fills rows of many different lists from one view holder class, choosing what to do by an integer
 * view type. Each secondary constructor pairs an adapter with one layout binding, fixes the view
 * type and attaches that layout's click listeners once, at creation. For every item, bind switches
 * on that type, casts both the item and the stored binding to the matching classes, and fills
 * text, icons, visibility and Glide image loads. The item handed to bind must match the class that
 * branch expects, because each cast throws on a mismatch. Rows are reused, so most branches set
 * visibility and shape explicitly rather than relying on layout defaults.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import base.BindingViewHolder
import blur.BlurTransform
import colors.ContextColors
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemDailyWeatherBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadGuidePagerBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadHeadBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadSiteBinding
import com.web.devbroodyy.max.browser.databinding.ItemFocusBinding
import com.web.devbroodyy.max.browser.databinding.ItemHourlyWeatherBinding
import com.web.devbroodyy.max.browser.databinding.ItemMenuViewBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidHeaderBinding
import com.web.devbroodyy.max.browser.databinding.ItemPhotoViewBinding
import com.web.devbroodyy.max.browser.databinding.ItemShortGridBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryImageBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistorySpaceBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryTextBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryTitleBinding
import com.web.devbroodyy.max.browser.databinding.ViewMediaItemBinding
import com.web.devbroodyy.max.browser.databinding.ViewRecentBottomBinding
import com.web.devbroodyy.max.browser.databinding.ViewRecentItemBinding
import app.dialog.ClickHandler
import downloads.DownloadGuideAdapter
import downloads.DownloadHeadItem
import downloads.DownloadSiteAdapter
import feed.FeedItem
import app.data.StatusItem
import files.ConfirmClickListener
import files.FileCategoryAdapter
import files.MediaLongClickListener
import files.RecentBottomAdapter
import files.RecentFileAdapter
import filetypes.PathUtils
import focus.FocusItem
import guide.GuideFooterItem
import guide.GuideItem
import history.HistoryImageItem
import history.HistorySpaceItem
import history.HistoryTitleItem
import news.list.PredictionSubclass
import layout.ViewCompatHelper
import layoutactions.IconLayoutAction
import listeners.PhotoTapListener
import media.CacheEntry
import media.ImageEntry
import media.VideoEntry
import menu.ContextMenuAdapter
import menu.ContextMenuItem
import app.news.model.NewsAdSlot
import app.task.FunctionObserver
import photo.PhotoListAdapter
import random.RandomSource
import com.bumptech.glide.request.RequestOptions
import app.shortvideo.ShortClickAction
import app.shortvideo.ShortImageLoadCallback
import shortvideo.ShortObserverAction
import app.shortvideo.ShortPlayerDelegate
import sites.SiteItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util2.AdLoader
import app.util2.AppUtils
import app.util2.DeepLinkParser
import androidx.viewbinding.ViewBinding
import views.ViewUtils
import app.weather.DailyWeather
import app.choice.WeatherHelper
import java.io.File
import app.choice.maxTemp
import app.choice.minTemp
import app.choice.temp

/**
 * View holder shared by several adapters; the view type passed in here is the only thing bind uses
 * to decide how to read the binding and the item.
 */
class BrowserItemViewHolder(binding: ViewBinding, type: Int) : BindingViewHolder<Any>(binding) {

    /**
     * Chosen once at construction and never changed, so a holder keeps the same bind branch for
     * its whole life; the secondary constructors below each hard-code it.
     */
    val viewType: Int = type

    /** The row's binding (the layout of its [viewType]). */
    val binding: ViewBinding
        get() = viewBinding

    /**
     * Every menu row gets the label width stored on the adapter, so all labels in the menu line up
     * at the same width regardless of text length.
     */
    constructor(obj: ContextMenuAdapter, binding: ItemMenuViewBinding) : this(binding, 7) {
        val layoutWidth = obj.width
        binding.label.layoutParams.width = layoutWidth
    }

    /**
     * The tap listener is attached once per holder, not per bind, so rebinding a recycled photo
     * row does not stack extra listeners.
     */
    constructor(obj: PhotoListAdapter, binding: ItemPhotoViewBinding) : this(binding, 3) {
        binding.photoView.setOnPhotoTapListener(
            PhotoTapListener(obj.activity, 23)
        )
    }

    constructor(obj: DownloadGuideAdapter, binding: ItemDownloadGuidePagerBinding) : this(
        binding,
        8
    ) {
        // The whole pager page is the click target; the listener is built from the adapter's
        // activity.
        binding.root.setOnClickListener(ClickHandler(obj.activity, 3))
    }

    /**
     * The media thumbnail carries both a long-click listener, which receives the adapter and this
     * holder, and a safe-click listener; both are set once here and bind only changes the image
     * and badge.
     */
    constructor(obj: FileCategoryAdapter, binding: ViewMediaItemBinding) : this(binding, 14) {
        val imageView = binding.ivMedia
        imageView.setOnLongClickListener(MediaLongClickListener(obj.activity, obj, this))
        val onClickListener = ActionFunction(binding, obj, this, 14)
        ViewUtils.setOnSafeClick(imageView, onClickListener)
    }

    constructor(binding: ItemTodayHistoryTitleBinding) : this(binding, 19)

    /**
     * Two separate targets are wired: the more button gets a listener built from the adapter's
     * activity, and the row root gets one built from the binding; both receive this holder.
     */
    constructor(obj: RecentFileAdapter, binding: ViewRecentItemBinding) : this(binding, 13) {
        val listener =
            ActionFunction(obj.activity, obj, this, 12)
        ViewUtils.setOnSafeClick(binding.ivMore, listener)
        val listener2 =
            ActionFunction(binding, obj, this, 13)
        ViewUtils.setOnSafeClick(binding.root, listener2)
    }

    /**
     * Only the confirm block is clickable; bind for type 15 decides whether that block is shown at
     * all.
     */
    constructor(obj: RecentBottomAdapter, binding: ViewRecentBottomBinding) : this(binding, 15) {
        ViewUtils.setOnSafeClick(
            binding.llConfirm,
            ConfirmClickListener(obj.fragment, binding)
        )
    }

    /**
     * Clicks on the whole site row go through one listener built from the adapter, this holder and
     * the adapter's activity.
     */
    constructor(obj: DownloadSiteAdapter, binding: ItemDownloadSiteBinding) : this(binding, 10) {
        val listener =
            ActionFunction(obj, this, obj.activity, 6)
        ViewUtils.setOnSafeClick(binding.root, listener)
    }

    private fun unusedPayload(obj: Any?) {
    }

    private fun unusedAction() {
    }

    override fun recycle() {
        val viewType = viewType
    }

    /**
     * Switches on viewType and casts item and viewBinding to that type's classes; a type with no
     * matching branch falls to the final else, which expects a NewsAdSlot.
     */
    override fun bind(item: Any) {
        when (viewType) {
            0 -> return
            1 -> {
                item as FeedItem
                return
            }
            2 -> {
                val obj = item as app.shortvideo.ShortVideoItem
                val binding = viewBinding as ItemShortGridBinding
                // Cover loads center-cropped, and the browser icon stands in both while it loads
                // and if the load fails.
                Glide.with(binding.imageView).load(obj.video.coverUrl())
                    .centerCrop()
                    .placeholder(R.drawable.ic_browser)
                    .error(R.drawable.ic_browser)
                    .into(binding.imageView)
                binding.titleText.text = obj.video.title()
                // Root and like button get separate click actions built from the same item, so
                // each bind replaces the listeners left by a previous item.
                val onClickListener = ShortClickAction(obj, 4)
                ViewUtils.setOnSafeClick(binding.root, onClickListener)
                val onClickListener2 = ShortClickAction(obj, 5)
                ViewUtils.setOnSafeClick(binding.llLike, onClickListener2)

                // The three observers use this holder as lifecycle owner, so their updates stop
                // when its lifecycle ends; each observer wraps an action built with this holder
                // and a different index.
                obj.likesLive.observe(
                    this,
                    FunctionObserver(
                        4,
                        ShortObserverAction(this, 0)
                    )
                )
                obj.playingState.observe(
                    this,
                    FunctionObserver(
                        4,
                        ShortObserverAction(this, 1)
                    )
                )
                obj.commentsLive.observe(
                    this,
                    FunctionObserver(
                        4,
                        ShortObserverAction(this, 2)
                    )
                )
            }
            3 -> {
                val obj = item as File
                val binding = viewBinding as ItemPhotoViewBinding
                Glide.with(binding.root.context).load(Uri.fromFile(obj)).into(binding.photoView)
            }
            4 -> return
            5 -> {
                val obj = item as DailyWeather
                // The first row always reads as today with no separator above it; later rows show
                // a weekday name.
                if (getLayoutPosition() == 0) {
                    (viewBinding as ItemDailyWeatherBinding).dateText.setText(R.string.weather_today)
                    (viewBinding as ItemDailyWeatherBinding).separatorView.visibility = 8
                } else {
                    val dateText = (viewBinding as ItemDailyWeatherBinding).dateText
                    // dt is in seconds and is multiplied to milliseconds for formatting; a null dt
                    // becomes 0, which formats as the epoch instant.
                    val timestamp = (obj.dt() ?: 0L) * 1000
                    // Integer division drops partial hours: an offset of 19800 seconds (5.5 hours)
                    // becomes 5.
                    val offsetHours = obj.timezoneOffset / 3600
                    var dayName: String
                    try {
                        // The pattern EEE gives a short weekday name; any exception while building
                        // or using the formatter leaves the label empty instead of failing the
                        // bind.
                        dayName = WeatherHelper.getDateFormat(offsetHours, "EEE").format(timestamp)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dayName = ""
                    }
                    dateText.text = dayName
                    (viewBinding as ItemDailyWeatherBinding).separatorView.visibility = 0
                }
                val lineChart = (viewBinding as ItemDailyWeatherBinding).lineChart
                // Drop the cached chart so it is redrawn for the new data
                lineChart.cachedBitmap?.recycle()
                // The cached bitmap is cleared and the redraw flag raised before the new weather
                // is assigned, so the next draw cannot reuse the previous item's picture.
                lineChart.cachedBitmap = null
                lineChart.needsRedraw = true
                lineChart.weather = obj
                // postInvalidate schedules the redraw on the UI thread instead of drawing
                // immediately.
                lineChart.postInvalidate()
                (viewBinding as ItemDailyWeatherBinding).maxTempText.text = "${obj.maxTemp()}°"
                (viewBinding as ItemDailyWeatherBinding).minTempText.text = "${obj.minTemp()}°"
                (viewBinding as ItemDailyWeatherBinding).iconImage.setImageResource(obj.iconRes())
            }
            6 -> {
                val obj = item as DailyWeather
                // The first hourly row reads as now; the others show the hour of day in the item's
                // timezone followed by H, for example 14H.
                if (getLayoutPosition() == 0) {
                    (viewBinding as ItemHourlyWeatherBinding).time.setText(R.string.weather_now)
                } else {
                    // Same seconds-to-milliseconds conversion as the daily row, with a null dt
                    // treated as 0.
                    val timestamp = (obj.dt() ?: 0L) * 1000
                    (viewBinding as ItemHourlyWeatherBinding).time.text =
                        "${WeatherHelper.getHourOfDay(obj.timezoneOffset / 3600, timestamp)}H"
                }
                (viewBinding as ItemHourlyWeatherBinding).temperature.text = "${obj.temp()}°"
                (viewBinding as ItemHourlyWeatherBinding).icon.setImageResource(obj.iconRes())
            }
            7 -> {
                val contextMenuItem = item as ContextMenuItem
                val binding = viewBinding as ItemMenuViewBinding
                // Visibility 8 is GONE and 0 is VISIBLE, so only the first menu row hides its
                // separator.
                if (getPosition() == 0) binding.separator.visibility = 8
                else binding.separator.visibility = 0
                binding.label.setText(contextMenuItem.title)
                val icon = binding.icon
                val drawableRes = contextMenuItem.iconRes
                // An icon resource of 0 means the entry has no icon, and the icon view is hidden
                // so the label is not pushed sideways by an empty slot.
                if (drawableRes != 0) {
                    icon.setImageResource(drawableRes)
                    icon.visibility = 0
                } else icon.visibility = 8
            }
            8 -> {
                // The item is a drawable resource id stored as a number, so any Number subtype is
                // accepted and truncated to Int.
                val intValue = (item as Number).toInt()
                (viewBinding as ItemDownloadGuidePagerBinding).guideImage.setImageResource(intValue)
            }
            9 -> {
                // The title shows the header's time as a relative date built with the row's
                // context.
                val iconHeadItem = item as DownloadHeadItem
                (viewBinding as ItemDownloadHeadBinding).titleText.setText(
                    AppUtils.formatRelativeDate(
                        iconHeadItem.time, this.itemView.context
                    )
                )
            }
            10 -> {
                val site = item as SiteItem
                // Random placeholder shown until the site icon is loaded
                val webSelect = DeepLinkParser.placeholderFor(RandomSource.defaultRandom.nextInt(6))
                var text: String? = null
                val siteName = site.name()
                if (siteName != null) {
                    // When the site has no name, text stays null and the name view is given null
                    // text.
                    text = siteName.substring(0)
                }
                val name = text
                val bindingDownloadSite = viewBinding as ItemDownloadSiteBinding
                bindingDownloadSite.nameText.setText(name)
                // The name view is filled and then hidden; the visible label is urlText, which
                // also shows the site name.
                bindingDownloadSite.nameText.visibility = 8
                // The load listener receives this holder, so it can react when the icon load
                // finishes or fails.
                Glide.with(bindingDownloadSite.siteIcon).load(site.iconUrl()).placeholder(webSelect)
                    .listener(ShortImageLoadCallback(this, 3))
                    .into(bindingDownloadSite.siteIcon)
                bindingDownloadSite.urlText.text = site.name()
            }
            11 -> {
                item as GuideItem
                return
            }
            12 -> {
                item as GuideFooterItem
                return
            }
            13 -> {
                // Size goes to durationText in compact form, and the timestamp controls titleText.
                val fileItem = item as CacheEntry
                val binding = viewBinding as ViewRecentItemBinding
                binding.subtitleText.setText(fileItem.title)
                binding.durationText.text = AppUtils.formatFileSizeCompact(fileItem.size)
                val modified = fileItem.timestamp
                val duration = fileItem.timestamp
                // A timestamp of zero or less hides the title view; otherwise it shows the
                // timestamp passed through formatDuration.
                if (modified <= 0) {
                    binding.titleText.visibility = 8
                } else {
                    binding.titleText.visibility = 0
                    binding.titleText.text = AppUtils.formatDuration(duration)
                }
                val imageView = binding.image
                // The first match wins: image MIME types first, then video types, otherwise a
                // generic icon for the type.
                when {
                    fileItem
                        .let {
                            ImageEntry.IMAGE_TYPES.contains(it.mimeType)
                        } -> {
                        val cornerRadius = AdLoader.cornerRadius
                        // The view's shape uses the same radius as RoundedCorners so the
                        // outline matches the rounded bitmap.
                        val model = imageView.shapeAppearanceModel.toBuilder()
                        model.setAllCornerSizes(cornerRadius.toFloat())
                        imageView.shapeAppearanceModel = model.build()
                        Glide.with(imageView).load(fileItem.url).placeholder(2131231917)
                            .transform(CenterCrop(), RoundedCorners(cornerRadius.toInt()))
                            .into(imageView)
                    }
                    fileItem.let {
                        VideoEntry.VIDEO_TYPES.contains(it.mimeType)
                    } -> {
                        // Same rounding as the image branch; here the shape outline is updated
                        // after the load is started rather than before.
                        val cornerRadius = AdLoader.cornerRadius
                        Glide.with(imageView).load(fileItem.url).placeholder(2131231917)
                            .transform(CenterCrop(), RoundedCorners(cornerRadius.toInt()))
                            .into(imageView)

                        val model = imageView.shapeAppearanceModel.toBuilder()
                        model.setAllCornerSizes(cornerRadius.toFloat())
                        imageView.shapeAppearanceModel = model.build()
                    }
                    else -> {
                        // Non-media files show a static icon, and the corner size is reset to 0,
                        // because a reused view may still carry rounded corners from an earlier
                        // image or video row.
                        imageView.setImageResource(PathUtils.iconForType(fileItem.mimeType))

                        val model = imageView.shapeAppearanceModel.toBuilder()
                        model.setAllCornerSizes(0.0F)
                        imageView.shapeAppearanceModel = model.build()
                    }
                }
                val playOverlay = binding.overlayView
                // The overlay is hidden on the first row and shown on every other row.
                if (getLayoutPosition() == 0) playOverlay.visibility = 8
                else playOverlay.visibility = 0
            }
            14 -> {
                val mediaItem = item as CacheEntry
                // Videos show the badge and images hide it; an entry that is neither leaves image
                // and badge unchanged, so a reused row keeps whatever it showed before.
                if (mediaItem is VideoEntry) {
                    val binding = this.viewBinding as ViewMediaItemBinding
                    Glide.with(binding.ivMedia.context).load(mediaItem.url).placeholder(2131231917)
                        .transform(CenterCrop())
                        .into(binding.ivMedia)
                    binding.badge.visibility = View.VISIBLE
                } else if (mediaItem is ImageEntry) {
                    val binding = this.viewBinding as ViewMediaItemBinding
                    Glide.with(binding.ivMedia.context).load(mediaItem.url).placeholder(2131231917)
                        .transform(CenterCrop())
                        .into(binding.ivMedia)
                    binding.badge.visibility = View.GONE
                }
            }
            15 -> {
                item as StatusItem
                // The confirm block is shown only when AppUtils.hasAllFilesAccess() is false; its
                // click listener was attached in the constructor.
                if (AppUtils.hasAllFilesAccess()) {
                    val binding = viewBinding as ViewRecentBottomBinding
                    binding.llConfirm.visibility = View.GONE
                } else {
                    val binding = viewBinding as ViewRecentBottomBinding
                    binding.llConfirm.visibility = View.VISIBLE
                }
            }
            16 -> {
                val obj = item as FocusItem
                val binding = viewBinding as ItemFocusBinding
                binding.iconImage.setImageResource(obj.iconRes)
                binding.labelText.setText(obj.label)
            }
            17 -> {
                val obj = item as HistoryImageItem
                val binding = viewBinding as ItemTodayHistoryImageBinding
                Glide.with(binding.image).load(obj.url).placeholder(R.drawable.broken_image).into(binding.image)
            }
            18 -> {
                val obj = item as PredictionSubclass
                val binding = viewBinding as ItemTodayHistoryTextBinding
                binding.textView.setText(obj.text)
            }
            19 -> {
                val obj = item as HistoryTitleItem
                val binding = viewBinding as ItemTodayHistoryTitleBinding
                binding.title.setText(obj.title)
            }
            20 -> {
                val obj = item as HistorySpaceItem
                val binding = viewBinding as ItemTodayHistorySpaceBinding
                // The background color and height both come from the item, so one layout can
                // render spacers of any size.
                binding.flBg.setBackgroundColor(obj.color)
                val layoutParams = binding.flBg.layoutParams
                layoutParams.height = obj.height
                // The params are assigned back so that the view requests a new layout with the new
                // height.
                binding.flBg.layoutParams = layoutParams
            }
            21 -> return
            22 -> {
                item as NewsAdSlot
                getPosition()
                return
            }
            23 -> {
                item as NewsAdSlot
                return
            }
            24 -> {
                item as FeedItem
                return
            }
            25 -> {
                getPosition()
                return
            }
            26 -> {
                item as NewsAdSlot
                getPosition()
                return
            }
            27 -> {
                val obj = item as NewsAdSlot
                val binding = viewBinding as ItemNewsMidHeaderBinding
                val context: Context = binding.root.context
                // news may be null, so every field read below is null-safe; a null news gives null
                // texts, a magenta placeholder and no cover.
                var filePath = obj.news
                binding.secondText.setText(filePath?.title())
                binding.firstText.setText(filePath?.author())
                binding.thirdText.setText(filePath?.timeAgo(context))
                val thumbnail = filePath?.imageUrl()
                val thumbnailView = binding.image
                // Clearing the Glide request first stops a load still pending from this view's
                // earlier item from landing after the placeholder is set.
                if (thumbnail == null || thumbnail.isEmpty()) {
                    Glide.with(context).clear(thumbnailView)
                    thumbnailView.setImageDrawable(null)
                    thumbnailView.setBackgroundResource(R.color.colorMagenta)
                } else {
                    Glide.with(context).load(filePath?.imageUrl()).into(thumbnailView)
                }

                val adsFlagView = binding.ivType
                // Slot 3 shows the pin icon, slot 4 the hot-topic icon, and any other slot hides
                // the flag.
                when (obj.slot) {
                    3 -> {
                        adsFlagView.setImageResource(R.drawable.ic_pin)
                        adsFlagView.visibility = View.VISIBLE
                    }

                    4 -> {
                        adsFlagView.setImageResource(R.drawable.ic_hot_topic)
                        adsFlagView.visibility = View.VISIBLE
                    }

                    else -> {
                        adsFlagView.visibility = View.GONE
                    }
                }
                val coverUrl = filePath?.coverUrl()
                val thumbnailContainer = binding.ivImageWh
                val backgroundImage = binding.ivPic

                // With no cover, the background image is cleared and kept visible only for media
                // type 3 or 4; the thumbnail container is always hidden in this case.
                if (coverUrl == null || coverUrl.isEmpty()) {
                    Glide.with(context).clear(backgroundImage)
                    val isStory = filePath != null && 3 == filePath?.mediaType()
                    val isLongVideo =
                        filePath != null && filePath?.mediaType() == 4
                    if (isStory || isLongVideo) {
                        backgroundImage.visibility = View.VISIBLE
                    } else {
                        backgroundImage.visibility = View.GONE
                    }
                    thumbnailContainer.visibility = View.GONE
                } else {
                    backgroundImage.visibility = View.VISIBLE
                    val aspectRatio = filePath?.aspectRatio()
                    // Covers that are not wider than tall get a blurred background
                    if (aspectRatio != null && !(aspectRatio > 1.0F)) {
                        thumbnailContainer.visibility = View.VISIBLE
                        thumbnailContainer.setImageDrawable(null)
                        // Any exception thrown while starting the blurred load is caught and
                        // dropped, so the row still finishes binding.
                        runCatching {
                            Glide
                                .with(context)
                                .load(filePath?.coverUrl())
                                .placeholder(
                                    ColorDrawable(
                                        ContextColors.getColor(context, R.color.colorMagenta)
                                    )
                                )
                                .error(
                                    ColorDrawable(
                                        ContextColors.getColor(context, R.color.colorMagenta)
                                    )
                                )
                                .apply(RequestOptions.bitmapTransform(BlurTransform()))
                                .into(backgroundImage)
                        }
                        // The action runs once the container has been measured and receives the
                        // ratio, binding, context and slot, so it can size and fill the container
                        // from real view dimensions.
                        ViewCompatHelper.runWhenLaidOut(
                            thumbnailContainer,
                            IconLayoutAction(
                                thumbnailContainer,
                                binding,
                                aspectRatio,
                                context,
                                obj,
                                5
                            )
                        )
                    } else {
                        // Wide covers fill the background directly, center-cropped, and the
                        // separate thumbnail container stays hidden.
                        thumbnailContainer.visibility = View.GONE
                        runCatching {
                            Glide.with(context).load(filePath?.coverUrl())
                                .centerCrop().placeholder(R.drawable.broken_image).error(R.drawable.broken_image)
                                .into(backgroundImage)
                        }
                    }
                }
            }
            else -> {
                item as NewsAdSlot
                getPosition()
                return
            }
        }
    }
}
