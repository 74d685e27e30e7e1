/*
 * Binds rows for many unrelated lists through one view-holder class. Each constructor pairs an
 * owning adapter with one binding type and fixes an integer viewType, and bind and onViewRecycled
 * switch on that number to cast the binding and owner back to the matching concrete types. Some
 * constructors attach click handlers once, at creation, while bind attaches others on every bind.
 * The owner field is shared state: for the adapter-backed types it is the adapter, read for
 * selection state and item counts, but for type 6 it holds the currently loaded native ad, which
 * bind replaces and onViewRecycled destroys.
 */
package app.browser.work

import actions.ActionClickListener
import app.ui.handlers.ActionFunction
import ads.AdManager

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import app.bookmark.ui.BookmarkFolderAdapter
import app.bookmark.ui.BookmarkItem
import callbacks.ContainerCallback

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemBlankBinding
import com.web.devbroodyy.max.browser.databinding.ItemClearCacheBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadBottomBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaGridCategoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaNativeAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaTabBinding
import com.web.devbroodyy.max.browser.databinding.ItemLanguageBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMoreBinding
import com.web.devbroodyy.max.browser.databinding.ItemPlaylistBinding
import com.web.devbroodyy.max.browser.databinding.ItemSearchEngineBinding
import com.web.devbroodyy.max.browser.databinding.ItemSearchRecommendBinding
import com.web.devbroodyy.max.browser.databinding.ItemSelectBookmarkFolderBinding
import com.web.devbroodyy.max.browser.databinding.ItemTodayHistoryAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoResolutionBinding

import core.AppContext
import core.SearchEngine
import core.fileNameOf
import core.formatFileSize

import app.data.DelegatingHandler
import app.data.DownloadData
import app.data.ListItem
import data.VideoFile

import download.DownloadBottomAdapter
import download.DownloadListAction
import download.ResolutionAdapter
import download.ResolutionSingleAdapter

import drama.DramaAdItem
import drama.DramaAdapter
import drama.DramaBindingAction
import drama.DramaClickListener
import drama.DramaHistoryAdapter
import drama.DramaItem
import drama.DramaTab
import drama.DramaTabAdapter

import news.adapter.NewsListAdapter
import files.FileIcons
import app.startup2.ActionDispatcher
import holder.BindingViewHolder
import language.LanguageItem
import layout.ImageRatioRunnable
import list.VideoInfoAdapterHolder
import app.dialog.VideoItemActions
import app.news.model.NewsAdSlot
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import nativead.LoadedNativeAd

import news.list.Formats
import news.list.NewsMidAdapter
import news.list.TodayHistoryAdapter
import news.list.TodayHistoryItem

import app.task.FunctionObserver

import search.SearchEngineAdapter
import search.SearchRecommendAdapter

import app.clean.ClearCacheAdapter
import app.clean.ClearCacheItem
import app.clean.LanguageAdapter

import views.setClickAction

/**
 * One holder class serving several list item types; [viewType] selects the binding logic
 * and [owner] holds the adapter (or, for the drama native ad row, the loaded ad).
 */
class MultiTypeViewHolder : BindingViewHolder<ViewBinding> {

    /**
     * Fixed per instance by the constructor and used only to pick a branch. The values used here
     * run from 0 to 16. Type 16, and any value without its own branch, falls into the
     * search-engine branch of bind.
     */
    val viewType: Int

    /**
     * Public constructor for the drama native ad row. It is the only constructor that sets type 6,
     * and it leaves owner null until bind loads an ad. The binding passed in must be an
     * ItemDramaNativeAdBinding, because bind and onViewRecycled cast to that type here.
     */
    constructor(binding: ViewBinding) : super(binding) {
        viewType = 6
    }

    /**
     * For every type except 6, the private constructor sets this to the owning adapter. The
     * branches then cast it back to the adapter type named in the matching constructor.
     */
    var owner: Any? = null

    /** The native ad shown in a type-6 row (the same slot as [owner]); its listener clears it. */
    var nativeAd: Any?
        get() = owner
        set(value) {
            // Writes through to owner. Setting nativeAd to null also drops the reference that
            // onViewRecycled and the next type-6 bind would destroy.
            owner = value
        }

    /**
     * Shared by every adapter-specific constructor below. It stores the type number and the owner
     * before any of their bodies run.
     */
    private constructor(
        owner: Any,
        viewType: Int,
        binding: ViewBinding
    ) : super(binding) {
        this.viewType = viewType
        this.owner = owner
    }

    /**
     * Bookmark folder picker row, type 2. bind reads this adapter's itemCount to hide the
     * connector lines on the last row.
     */
    constructor(
        owner: BookmarkFolderAdapter,
        binding: ItemSelectBookmarkFolderBinding
    ) : this(owner, 2, binding)

    /**
     * Drama tab row, type 9. There is no click handler here because bind sets a fresh one on every
     * bind.
     */
    constructor(owner: DramaTabAdapter, binding: ItemDramaTabBinding) : this(
        owner,
        9,
        binding
    )

    /**
     * Types 7 and 8 share ItemDramaHistoryBinding and differ by owner. Type 7 observes title,
     * subtitle, duration and selection LiveData. Type 8 reads title and subtitle once and observes
     * only duration.
     */
    constructor(
        owner: DramaHistoryAdapter, binding: ItemDramaHistoryBinding
    ) : this(owner, 7, binding)

    /**
     * Type 8 row owned by a DramaAdapter. onViewRecycled clears its category chips the same way as
     * for type 7.
     */
    constructor(
        owner: DramaAdapter, binding: ItemDramaHistoryBinding
    ) : this(owner, 8, binding)

    constructor(
        owner: SearchEngineAdapter, binding: ItemSearchEngineBinding
    ) : this(owner, 16, binding) {
        // Attached once at creation with the adapter and this holder, so rebinding to a different
        // engine does not replace it. The handler receives no item data, only these two
        // references.
        itemView.setClickAction(ClickAction(26, owner, this))
    }

    /**
     * More-topics row, type 12. bind chooses the icon by comparing the row text with localized
     * strings.
     */
    constructor(
        owner: NewsMidAdapter, binding: ItemNewsMoreBinding
    ) : this(owner, 12, binding)

    /**
     * Clear-cache option row, type 10. Its click action is set in bind, so it captures the current
     * item.
     */
    constructor(
        owner: ClearCacheAdapter, binding: ItemClearCacheBinding
    ) : this(owner, 10, binding)

    /**
     * Language row, type 11. Selection is judged by position against the adapter's selected value.
     */
    constructor(
        owner: LanguageAdapter, binding: ItemLanguageBinding
    ) : this(owner, 11, binding)

    constructor(
        owner: PlaylistAdapter, binding: ItemPlaylistBinding
    ) : this(owner, 0, binding) {
        // owner.current is read once here. If the adapter later reassigns current, this handler
        // keeps the object it captured.
        binding.root.setClickAction(ClickAction(1, owner.current, this))
    }

    /**
     * News list row, type 14. bind works only when the slot carries a news item.
     */
    constructor(
        owner: NewsListAdapter, binding: ItemNewsListItemBinding
    ) : this(owner, 14, binding)

    constructor(
        owner: DownloadBottomAdapter, binding: ItemDownloadBottomBinding
    ) : this(owner, 3, binding) {
        // The help text's action is attached once per holder and is given the adapter's activity.
        binding.tvHelp.setClickAction(DownloadListAction(owner.activity, 8))
    }

    constructor(
        owner: ResolutionAdapter, binding: ItemVideoResolutionBinding
    ) : this(owner, 5, binding) {
        val context = itemView.context
        // Row clicks for this type go through ActionDispatcher with this holder. It is attached
        // once, at creation.
        itemView.setClickAction(ActionDispatcher(this, 29))

        binding.run {
            // Both texts use state-list colors, so the isSelected flags set in bind switch their
            // colors without further calls.
            sizeText.setTextColor(context.getColorStateList(R.color.selector_resolution_text))
            resolutionText.setTextColor(context.getColorStateList(R.color.selector_resolution_size))
        }
    }

    constructor(
        owner: ResolutionSingleAdapter, binding: ItemVideoResolutionBinding
    ) : this(owner, 4, binding) {
        // Single-choice resolution row, type 4. The click action receives this holder and the
        // adapter.
        itemView.setClickAction(ClickAction(12, this, owner))
    }

    /**
     * Ad row in the today-in-history list, type 13. The adapter's activity supplies the timing map
     * and the ad set.
     */
    constructor(
        owner: TodayHistoryAdapter, binding: ItemTodayHistoryAdBinding
    ) : this(owner, 13, binding)


    constructor(
        owner: VideoInfoAdapterHolder, binding: ItemBlankBinding
    ) : this(owner, 1, binding) {
        // The spacer height comes from the holder's cornerRadius value. bind sets it again and
        // requests layout, so a changed value takes effect on reuse.
        binding.blankView.layoutParams.height = owner.cornerRadius
    }

    /**
     * Search suggestion row, type 15. bind highlights the adapter host's current query inside each
     * suggestion.
     */
    constructor(
        owner: SearchRecommendAdapter, binding: ItemSearchRecommendBinding
    ) : this(owner, 15, binding)

    /**
     * Releases per-row content before the holder is reused. Type 6 empties the ad container,
     * destroys the loaded ad and clears owner. Types 7 and 8 drop their inflated category chips.
     * Every other type leaves its views as they are.
     */
    override fun onViewRecycled() {
        when (viewType) {
            6 -> {
                (binding as ItemDramaNativeAdBinding).also {
                    it.flAd.removeAllViews()
                    (owner as LoadedNativeAd?)?.destroy()
                    // Clearing owner stops the next type-6 bind from calling destroy on the same
                    // ad a second time.
                    owner = null
                }
            }

            7 -> {
                (binding as ItemDramaHistoryBinding).run {
                    // The chips are removed here as well as in bind, so inflated category views
                    // are not kept while the holder waits in the recycled pool.
                    flexboxLayout.removeAllViews()
                }
            }

            8 -> {
                (binding as ItemDramaHistoryBinding).run {
                    flexboxLayout.removeAllViews()
                }
            }
        }
    }

    /**
     * Fills the row for the given item according to viewType. data is cast without checks, so the
     * caller must pass the type the branch expects, for example a VideoInfo for types 4 and 5.
     * Otherwise a ClassCastException is thrown.
     */
    override fun bind(data: Any?) {
        when (viewType) {
            0 -> {
                // Playlist row. The item is either a DownloadData or a VideoFile. Any other
                // ListItem leaves the views as the previous bind left them.
                data as ListItem
                val p = bindingAdapterPosition
                val adapter = owner as PlaylistAdapter
                // The adapter's current state supplies the thumbnail size for Glide overrides and
                // the path that marks the playing row.
                val stateValue = adapter.current
                val binding = binding as ItemPlaylistBinding

                if (data is DownloadData) {
                    val downloadData = data as DownloadData
                    val m3u8 = downloadData.callback
                    // Without an m3u8 callback, the cover loads straight from the local file path.
                    // With one, its coverUrl is used. A null or empty coverUrl falls back to the
                    // m3u8 file-type icon, with no network load.
                    if (m3u8 == null) {
                        Glide.with(binding.coverImage).load(downloadData.filePath)
                            .placeholder(R.drawable.img_video_placeholder).centerCrop()
                            .into(binding.coverImage)
                    } else if (m3u8.coverUrl == null || m3u8.coverUrl?.isEmpty() == true) {
                        binding.coverImage.setImageResource(
                            FileIcons.iconFor(
                                "m3u8"
                            )
                        )
                    } else {
                        val f = binding.coverImage
                        Glide.with(f).load(m3u8.coverUrl)
                            .override(stateValue.thumbSize, stateValue.thumbSize)
                            .placeholder(R.drawable.img_video_placeholder).centerCrop()
                            .into(
                                f
                            )
                    }

                    // The playing indicator shows only when the adapter's playing path equals this
                    // item's file path exactly, compared as strings.
                    binding.lotPlaying.visibility =
                        if (stateValue.playingPath == downloadData.filePath) View.VISIBLE else View.GONE
                    binding.durationText.text = downloadData.fileName
                    binding.titleText.text = PlaylistAdapter.formatDuration(downloadData.position)
                } else if (data is VideoFile) {
                    val videoFile = data as VideoFile
                    val b = binding.coverImage
                    // Local video frames are requested at thumbSize by thumbSize and
                    // center-cropped, with the video placeholder shown while loading.
                    Glide.with(b).load(videoFile.filePath)
                        .placeholder(R.drawable.img_video_placeholder).centerCrop()
                        .override(stateValue.thumbSize, stateValue.thumbSize).into(b)
                    binding.lotPlaying.visibility =
                        if (stateValue.playingPath == videoFile.filePath) View.VISIBLE else View.GONE
                    binding.durationText.text = videoFile.title


                    // The video's duration goes through the same formatter used for
                    // DownloadData.position.
                    val l: Long = videoFile.duration
                    binding.titleText.text = PlaylistAdapter.formatDuration(l)
                }
            }

            1 -> {
                val binding = binding as ItemBlankBinding
                val cornerRadius = (owner as VideoInfoAdapterHolder).cornerRadius
                // Reapplied on every bind. requestLayout is needed because changing the height
                // field of existing layout params does not by itself trigger a layout pass.
                binding.blankView.layoutParams.height = cornerRadius
                binding.blankView.requestLayout()
            }

            2 -> {
                val selectData = data as BookmarkItem
                val binding = binding as ItemSelectBookmarkFolderBinding
                val bookmark = selectData.bookmark
                // A folder whose uuid equals this fixed identifier is drawn as the root, with no
                // leading icon and the root connector line. Every other folder shows the folder
                // icon and the child connector.
                val isRoot = bookmark.uuid == "impNxrAWCs"
                binding.ivStart.run {
                    visibility = if (!isRoot) View.VISIBLE else View.GONE
                    setImageResource(
                        R.drawable.ic_folder
                    )
                }

                binding.folderNameText.text = bookmark.name
                binding.folderIcon.isSelected = selectData.isChecked
                binding.vRootLine.visibility = if (isRoot) View.VISIBLE else View.GONE
                binding.vChildLine.visibility = if (isRoot) View.GONE else View.VISIBLE
                // The last row hides both connector lines, overriding the choice above. With 5
                // items, position 4 is the last.
                if (bindingAdapterPosition == (owner as BookmarkFolderAdapter).itemCount - 1) {
                    binding.vRootLine.visibility = View.GONE
                    binding.vChildLine.visibility = View.GONE
                }
            }

            3 -> {
                val adapter = owner as DownloadBottomAdapter
                val binding = binding as ItemDownloadBottomBinding
                // The content area is visible only when the adapter holds exactly two items. For
                // any other count it is hidden, though its height is still set below.
                if (adapter.itemCount == 2) {
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.GONE
                }
                val layoutParams = binding.contentLayout.layoutParams
                // The height is the download list's current measured height minus the adapter's
                // offset. For example, a list 1200 px tall with offset 300 gives 900 px. It is
                // read at bind time, so it reflects the list's most recent layout.
                layoutParams.height = adapter.activity.binding.downloadList.height - adapter.offset
                binding.contentLayout.requestLayout()
            }

            4 -> {
                data as VideoInfo
                val binding = binding as ItemVideoResolutionBinding
                // When url is null, nothing in the text block is set, so sizeText and
                // resolutionText keep whatever the previous bind left.
                data.url?.also { e ->
                    if (data.height == 0) {
                        if (e.isNotEmpty()) {
                            val h = fileNameOf(e)
                            if (h.isNotEmpty()) {
                                val j = h.indexOf(".")
                                if (j == -1) {
                                    binding.sizeText.text = h
                                } else {
                                    binding.sizeText.text = h.substring(0, j)
                                }
                            }
                        }
                    } else {
                        // A known height is shown with a P suffix, so 720 reads 720P.
                        binding.sizeText.text = "${data.height}P"
                    }
                    // A size of 0 is treated as unknown and hides the size line. Any other value
                    // is formatted by formatFileSize.
                    if (data.size == 0L) {
                        binding.resolutionText.visibility = View.GONE
                    } else {
                        binding.resolutionText.visibility = View.VISIBLE
                        val i = formatFileSize(data.size)
                        binding.resolutionText.text = i
                    }
                }
                binding.badge.visibility = View.GONE
                // Selection here uses equals against the adapter's selected item, while type 5
                // uses identity. The three isSelected flags drive the state-list colors set in the
                // constructor.
                val checked = data == (owner as ResolutionSingleAdapter).selected
                binding.container.isSelected = checked
                binding.sizeText.isSelected = checked
                binding.resolutionText.isSelected = checked
            }

            5 -> {
                val item = data as VideoInfo
                val binding = binding as ItemVideoResolutionBinding
                // Unlike type 4, the label here is always the height, so an item with height 0
                // reads 0P.
                binding.sizeText.text = "${item.height}P"
                if (item.size == 0L) {
                    binding.resolutionText.visibility = View.GONE
                } else {
                    binding.resolutionText.visibility = View.VISIBLE
                    val formatted = formatFileSize(item.size)
                    binding.resolutionText.text = formatted
                }
                binding.badge.visibility = View.GONE
                // Identity comparison: an equal but distinct VideoInfo instance is not marked
                // selected.
                val isSelected = item === (owner as ResolutionAdapter).selected
                binding.container.isSelected = isSelected
                binding.sizeText.isSelected = isSelected
                binding.resolutionText.isSelected = isSelected
            }

            6 -> {
                data as DramaAdItem
                val binding = binding as ItemDramaNativeAdBinding
                val context = binding.root.context
                // Loading an ad needs a FragmentActivity. If the view's context is not itself one,
                // the container is emptied, no ad is requested, and owner is left as it was.
                val host = context as? FragmentActivity
                binding.flAd.let { container ->
                    if (host == null) {
                        container.removeAllViews()
                    } else {
                        (owner as LoadedNativeAd?)?.destroy()
                        owner = null
                        val ad = AdManager.showNativeAd(
                            host,
                            container,
                            data.placement,
                            R.layout.layout_native_install_ad,
                            false,
                            DelegatingHandler(this, 22),
                            true
                        )
                        // showNativeAd may return null. In that case owner stays null and
                        // onViewRecycled has nothing to destroy.
                        if (ad != null) {
                            owner = ad
                        }
                    }
                }
            }

            7 -> {
                data as DramaItem
                val binding = binding as ItemDramaHistoryBinding
                // The cover loads with the default cover as placeholder. The observers below are
                // registered with this holder as lifecycle owner, so later LiveData changes update
                // the row while it is shown.
                Glide.with(requireContext()).load(data.coverUrl).placeholder(R.drawable.default_cover)
                    .into(binding.coverImage)
                // Title and subtitle are written by observers rather than set directly, so the
                // text appears once the LiveData has a value and follows later changes.
                data.titleLive.observe(this, FunctionObserver(13, ClickAction(14, binding, data)))
                data.subtitleLive.observe(this, FunctionObserver(13, DramaBindingAction(binding, 0)))
                binding.badgeImage.run {
                    // A badgeRes of 0 means no badge and hides the image. Any other value is used
                    // as a drawable resource id.
                    if (data.badgeRes != 0) {
                        visibility = View.VISIBLE
                        setImageResource(data.badgeRes)
                    } else {
                        visibility = View.GONE
                    }
                }
                data.durationLive.observe(this, FunctionObserver(13, ActionFunction(data, this, binding, 10)))
                // The adapter is handed to the selection observer and to the click listener, so
                // both can reach it from the row.
                val bindScreen = owner as DramaHistoryAdapter
                data.selectedLive.observe(
                    this,
                    FunctionObserver(13, VideoItemActions(binding, data, this, bindScreen, 2))
                )
                binding.flexboxLayout.also {
                    // Chips are rebuilt from scratch on each bind. Old chips are removed first so
                    // a reused holder does not accumulate them. Each category inflates one
                    // ItemDramaGridCategoryBinding without attaching it, then adds it explicitly.
                    it.removeAllViews()
                    data.categories.forEach { category ->
                        val categoryBinding = ItemDramaGridCategoryBinding.inflate(
                            LayoutInflater.from(requireContext()), it, false
                        )
                        categoryBinding.run {
                            labelView.text = category
                            it.addView(root)
                        }
                    }
                }

                binding.root.setOnClickListener(DramaClickListener(bindScreen, data, 0))
            }

            8 -> {
                data as DramaItem
                val binding = binding as ItemDramaHistoryBinding
                Glide.with(requireContext()).load(data.coverUrl).placeholder(R.drawable.default_cover)
                    .into(binding.coverImage)
                // When titleLive holds no value, defaultTitle is shown. This is a one-time read,
                // so later changes to titleLive do not refresh the text for this type.
                binding.subtitleText.text =
                    data.titleLive.value ?: data.defaultTitle
                binding.titleText.text = data.subtitleLive.value
                binding.badgeImage.run {
                    if (data.badgeRes != 0) {
                        visibility = View.VISIBLE
                        setImageResource(data.badgeRes)
                    } else {
                        visibility = View.GONE
                    }
                }
                // Only duration is observed for this type. The observer's action gets the item,
                // this holder and the binding.
                data.durationLive.observe(this, FunctionObserver(15, ActionFunction(data, this, binding, 11)))

                binding.flexboxLayout.also {
                    it.removeAllViews()
                    data.categories.forEach { category ->
                        val categoryBinding = ItemDramaGridCategoryBinding.inflate(
                            LayoutInflater.from(requireContext()), it, false
                        )
                        categoryBinding.run {
                            labelView.text = category
                            it.addView(root)
                        }
                    }
                }

                // A click is routed to ActionClickListener with the DramaAdapter and this item.
                binding.root.setOnClickListener(ActionClickListener(6, owner as DramaAdapter, data))
            }

            9 -> {
                data as DramaTab
                val binding = binding as ItemDramaTabBinding
                // The width and layout params are recomputed on every bind, and reassigning
                // layoutParams requests a layout. A 1080 px display gives 270 px tabs. Integer
                // division makes -1 / 4 equal 0.
                binding.root.also { layout ->
                    layout.layoutParams =
                        layout.layoutParams.also {
                            // A quarter of the real screen width, or -1 / 4 without a window manager
                            it.width =
                                AppContext.context()
                                    .getSystemService(Context.WINDOW_SERVICE).let { obj ->
                                        (obj as? WindowManager)?.run {
                                            val point = Point()
                                            // getRealSize reports the full physical display size,
                                            // including areas used by system decorations, not just
                                            // the app window.
                                            defaultDisplay.getRealSize(point)
                                            point.x
                                        } ?: -1
                                    } / 4
                        }
                }
                val title = data.title
                // A tab is current when the shared selectedIndex value equals its own index. A
                // null selectedIndex value marks no tab as current.
                val isCurrent = data.selectedIndex.value == data.index
                binding.titleText.run {
                    text = title
                    isSelected = isCurrent
                }
                val visible =
                    if (isCurrent) View.VISIBLE else View.INVISIBLE
                binding.divider.visibility = visible
                binding.root.setOnClickListener(ActionClickListener(7, owner as DramaTabAdapter, data))
            }

            10 -> {
                data as ClearCacheItem
                val binding = binding as ItemClearCacheBinding
                binding.tvName.text = data.name
                binding.tvName.isSelected = data.checked
                val adapter = owner as ClearCacheAdapter
                // The divider is hidden only on the last row. With 6 items, position 5 hides it.
                binding.vLine.visibility = if ((adapter.itemCount - 1) != position) View.VISIBLE else View.GONE
                // The click action is replaced on every bind, so it captures the current binding,
                // item and adapter.
                binding.tvName.setClickAction(ActionFunction(binding, data, adapter, 17))
            }

            11 -> {
                data as LanguageItem
                val binding = binding as ItemLanguageBinding
                binding.name.text = data.name
                val pos = position
                val adapter = owner as LanguageAdapter
                // The flag is selected when the adapter's selected value equals this row's
                // position, so selection follows position rather than item identity.
                binding.flag.isSelected = pos == adapter.selected
                binding.vLine.visibility = if (adapter.itemCount - 1 != pos) View.VISIBLE else View.GONE
                // The click action gets the adapter and this holder, not the item.
                binding.root.setClickAction(ClickAction(17, adapter, this))
            }

            12 -> {
                data as String
                val binding = binding as ItemNewsMoreBinding
                binding.moreText.text = data
                val adapter = owner as NewsMidAdapter
                binding.iconImage.setImageResource(
                    when (data) {
                        itemView.context.getString(
                            R.string.settings
                        ) -> R.drawable.ic_topic_setting
                        itemView.context.getString(
                            R.string.privacy_policy
                        ) -> R.drawable.ic_topic_info
                        itemView.context.getString(
                            R.string.today_in_history
                        ) -> R.drawable.ic_topic_history
                        itemView.context.getString(
                            R.string.weather
                        ) -> R.drawable.ic_topic_weather
                        itemView.context.getString(
                            R.string.births_and_deaths
                        ) -> R.drawable.ic_allday_news
                        itemView.context.getString(
                            R.string.word_collection
                        ) -> R.drawable.ic_topic_bookmarks
                        itemView.context.getString(
                            R.string.hot_music
                        ) -> R.drawable.ic_topic_music
                        itemView.context.getString(
                            R.string.dramas
                        ) -> R.drawable.ic_topic_drama
                        itemView.context.getString(
                            R.string.channel_square
                        ) -> R.drawable.ic_websites
                        else -> R.drawable.ic_topic_info
                    }
                )
                // Hides the divider on the last row, judged by layoutPosition.
                binding.divider.visibility = if (layoutPosition != adapter.itemCount - 1) View.VISIBLE else View.GONE
                binding.root.setClickAction(ClickAction(20, adapter, this))
            }

            13 -> {
                val item = data as TodayHistoryItem
                val container = (binding as ItemTodayHistoryAdBinding).flAd
                val index = bindingAdapterPosition
                val adapter = owner as TodayHistoryAdapter
                val activity = adapter.activity
                // bindingAdapterPosition is -1 while the holder has no adapter position. That case
                // skips everything and leaves the container as it was.
                if (index >= 0) {
                    try {
                        if (index >= adapter.itemCount) {
                            return
                        }
                        val nowElapsed = SystemClock.elapsedRealtime()
                        // helper works as a sparse map keyed by adapter position. indexOfKey gives
                        // a slot, or a negative value for a position never stamped, and valueAt
                        // reads the elapsed-realtime stamp stored by put.
                        val slot = activity.helper.indexOfKey(index)
                        val displayed = item.shown
                        val shownTimes = activity.helper
                        // Skip reloading while the previous ad in this slot is still fresh
                        if (displayed && slot >= 0) {
                            // For example, with a timeout of 60000 ms, a slot stamped 20000 ms ago
                            // returns early and keeps the current ad, while one stamped 70000 ms
                            // ago goes on to a new load. The stored value is read as a Number and
                            // converted to Long.
                            val time = (shownTimes.valueAt(slot) as Number).toLong()
                            if (SystemClock.elapsedRealtime() - time < activity.timeoutMillis) {
                                return
                            }
                        }

                        // The three AdManager and application checks must all pass. The stamp and
                        // item.shown are set before the load, so a load that returns no ad still
                        // counts as shown until the timeout passes.
                        if (AdManager.isOpenAdAvailable() && BaseApplication.isReady && !AdManager.rewardShown) {
                            shownTimes.put(index, nowElapsed)
                            container.visibility = View.VISIBLE
                            item.shown = true

                            try {
                                val ad = AdManager.showNativeAd(
                                    adapter.activity,
                                    container,
                                    "History_detail_native",
                                    R.layout.layout_native_ad_history,
                                    false,
                                    ContainerCallback(container),
                                    false
                                )
                                // The container collapses when no ad comes back. A returned ad is
                                // also added to the activity's adSet.
                                container.visibility = if (ad != null) View.VISIBLE else View.GONE
                                if (ad != null) {
                                    activity.adSet.add(ad)
                                }
                            } catch (e: Throwable) {
                                e.message
                            }
                            return
                        }

                        // Reached only when the ad conditions fail, so the row collapses.
                        container.visibility = View.GONE
                    } catch (e: Throwable) {
                        e.message
                    }
                }
            }

            14 -> {
                data as NewsAdSlot
                val item = data.news
                // A slot without news binds nothing, leaving the previous content in place.
                if (item != null) {
                    val binding = binding as ItemNewsListItemBinding
                    val context = binding.root.context
                    val titleView = binding.thirdText
                    with(titleView) {
                        maxLines = 3
                        text = item.title
                    }

                    val imgUrl = item.coverUrl
                    val coverImage = binding.image
                    // With no cover URL, any pending Glide request for the view is cleared, so a
                    // reused row does not show the previous article's cover. A flat background is
                    // set instead.
                    if (imgUrl.isNullOrEmpty()) {
                        Glide.with(context).clear(coverImage)
                        coverImage.setBackgroundResource(R.color.color_F5F5F5)
                    } else {
                        Glide.with(context).load(item.coverUrl).into(coverImage)
                    }
                    val src = item.source
                    val srcText = binding.secondText
                    srcText.text = src
                    val time = Formats.formatRelative(item.publishTime, context)
                    // The relative time gets a middle-dot separator prefix, so it reads as a
                    // continuation of the source text next to it.
                    val timeText = " · " + time
                    val timeTextView = binding.firstText
                    timeTextView.text = timeText
                    // A highlighted item switches all three texts, title, source and time, to
                    // their alternate colors.
                    titleView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (item.highlighted) R.color.color_99EAECEB else R.color.color_CCEAECEB
                        )
                    )
                    srcText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (item.highlighted) R.color.color_66EAECEB else R.color.color_99EAECEB
                        )
                    )
                    timeTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (item.highlighted) R.color.color_66EAECEB else R.color.color_99EAECEB
                        )
                    )
                    val type = item.type
                    val badge = binding.ivType
                    // Type 3 shows a gallery badge, type 4 a play badge, and any other value hides
                    // the badge.
                    if (type == 3) {
                        badge.setImageResource(R.drawable.ic_gallery)
                        badge.visibility = View.VISIBLE
                    } else if (type != 4) {
                        badge.visibility = View.GONE
                    } else {
                        badge.setImageResource(R.drawable.ic_play)
                        badge.visibility = View.VISIBLE
                    }

                    val coverUrl = item.imageUrl
                    val highVisible = binding.ivImageWh
                    val imgShow = binding.ivPic
                    // With no image URL, the picture stays visible only for types 3 and 4. Rows
                    // without a picture shorten the title to two lines, and the tall-image view is
                    // hidden in both cases.
                    when (coverUrl.length) {
                        0 -> {
                            if (3 != item.type && item.type != 4) {
                                imgShow.visibility = View.GONE
                                titleView.maxLines = 2
                            } else {
                                imgShow.visibility = View.VISIBLE
                            }

                            highVisible.visibility = View.GONE
                        }

                        else -> {
                            imgShow.visibility = View.VISIBLE
                            val aspectRatio = item.aspectRatio
                            // A missing ratio, or one above 1.0, loads into ivPic with center
                            // crop. A ratio of 1.0 or less, for example 0.75, takes the other
                            // path, which shows ivImageWh and sizes it before drawing.
                            if (aspectRatio == null || aspectRatio > 1.0f) {
                                highVisible.visibility = View.GONE
                                Glide.with(context)
                                    .load(item.imageUrl)
                                    .centerCrop()
                                    .placeholder(R.drawable.bg_empty)
                                    .error(R.drawable.bg_empty)
                                    .into(imgShow)

                            } else {
                                highVisible.visibility = View.VISIBLE
                                // Clearing the drawable stops the reused view from showing an old
                                // image before the pre-draw step runs.
                                highVisible.setImageDrawable(null)
                                val color =
                                    ContextCompat.getColor(context, R.color.color_F5F5F5)
                                Glide.with(context)
                                    .load(item.imageUrl)
                                    .placeholder(ColorDrawable(color)).error(ColorDrawable(color))
                                    .apply(RequestOptions.bitmapTransform(kb.b_2()))
                                    .into(imgShow)

                                // OneShotPreDrawListener runs the runnable once, just before the
                                // next draw, when highVisible has been measured, and then removes
                                // itself.
                                OneShotPreDrawListener.add(
                                    highVisible,
                                    ImageRatioRunnable(
                                        highVisible,
                                        binding,
                                        aspectRatio,
                                        context,
                                        item,
                                        3
                                    )
                                )
                            }
                        }
                    }
                    // The divider is hidden only on the row at itemCount - 2. With 10 items, that
                    // is position 8.
                    val showLine = bindingAdapterPosition != (owner as NewsListAdapter).itemCount - 2
                    with(binding.vLine) {
                        visibility = if (showLine) View.VISIBLE else View.GONE
                    }
                }
            }

            15 -> {
                data as String
                val binding = binding as ItemSearchRecommendBinding
                val tv = binding.recommendText
                val query = (owner as SearchRecommendAdapter).host.query
                val spannable = SpannableStringBuilder(data)
                // Only the first occurrence of the query is styled, in bold and the accent color.
                // This indexOf is case-sensitive, so a differently cased match gets no span.
                val start = spannable.indexOf(query)
                if (start >= 0) {
                    // For data kotlin tutorial and query tut, start is 7 and end is 10, which
                    // spans exactly tut.
                    val end = start + query.length
                    if (end <= data.length) {
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val textColor = ContextCompat.getColor(
                            AppContext.context(),
                            R.color.color_FF1877F2
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(textColor),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                tv.text = spannable
            }

            else -> {
                // Fallback branch, reached for type 16 and any viewType without its own branch.
                // The engine icon loads with a circle crop, and the row is selected when the
                // engine equals the adapter's selected engine.
                data as SearchEngine
                val binding = binding as ItemSearchEngineBinding
                val icon = binding.ivIcon
                Glide.with(icon).load(data.icon).transform(CircleCrop()).into(icon)
                val isSelected = data == (owner as SearchEngineAdapter).selected
                binding.contentLayout.isSelected = isSelected
                binding.nameText.text = data.name
            }
        }
    }
}
