/*
 * Binds each slot of the news mid page to a row and loads native ads into ad rows.
 * onCreateViewHolder picks a layout from the view type, which is the slot number. onBindViewHolder
 * runs the base binding, binds header holders, and asks for more articles when the last row is an
 * article. RowHolder.bind fills the rows; an ad row not yet shown posts insertAdAt. insertAdAt
 * limits requests per position through adLoadTimes and keeps each ad it gets in loadedAds, which
 * activeAds exposes to the page.
 */
package news.adapter

import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import ads.AdDisplayListener
import ads.AdManager
import app.ads.NativeAd2
import app.base.BaseNewsAdapter
import app.base.BindingViewHolder
import app.data.NewsArticle
import app.news.model.NewsAdSlot
import app.browser.work.MultiActionLambda
import app.ui.handlers.BrowserItemViewHolder
import views.ViewUtils
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidGuideNotiBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidGuideWidgetBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidHeaderBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidHotBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidLineBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidTextBinding
import news.list.Formats

/**
 * The rows of the news mid page, one [NewsAdSlot] each; the view type is the slot: 0 the opened
 * article's header (cover, title, source and time), 1 its text (summary and a feedback link),
 * [NewsAdSlot.ARTICLE] a related article, 5 a native ad ("ADS_News_preview_native"), 9 the end
 * of the feed, 13 the notification-permission tip (its button removes the row through
 * [onDelete]), 14 another tip (closing it stores the time under "cdeBkmDtaQ").
 */
class NewsAdapter : BaseNewsAdapter() {

    /**
     * The page sets these callbacks; the defaults do nothing. onDelete receives a row position,
     * onItemClick and onFeedback receive an article, and onItemClick's article may be null.
     */
    var onLoadMore: () -> Any = {}
    var onDelete: (Any?) -> Any = {}
    var onItemClick: (Any?) -> Any = {}
    var onFeedback: (Any?) -> Any = {}
    var onAttach: (() -> Any?)? = null

    /** The native ads shown in ad rows; the page destroys them when it ends. */
    val activeAds: Collection<NativeAd2?>?
        get() = loadedAds

    /**
     * A set, so the same ad object is held at most once.
     */
    private val loadedAds = HashSet<NativeAd2?>()

    /** Position → when an ad was last requested there (elapsed realtime). */
    private val adLoadTimes = SparseArrayCompat<Long>()

    init {
        // Maps the tapped position to its slot's article; slots without one pass null.
        onItemClickListener = OnItemClickListener { position, _ -> onItemClick((getItem(position) as NewsAdSlot).news) }
    }

    /**
     * The cast assumes every item in the list is a NewsAdSlot, as getItemViewType and the binders
     * also do.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCurrentList(): List<NewsAdSlot> = super.getCurrentList() as List<NewsAdSlot>

    /**
     * Because the view type is the slot number, the cases in onCreateViewHolder must match slot
     * values.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as NewsAdSlot).slot

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Lets the page react once the adapter is attached to a list.
        onAttach?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            // The header is the only type held by a BrowserItemViewHolder, which onBindViewHolder
            // binds through performBind.
            return BrowserItemViewHolder(ItemNewsMidHeaderBinding.inflate(inflater, parent, false), 27)
                .also { ViewUtils.bindClick(it.itemView, MultiActionLambda(7, it, this)) }
        }
        val binding = when (viewType) {
            1 -> ItemNewsMidTextBinding.inflate(inflater, parent, false)
            5 -> ItemNewsMidAdBinding.inflate(inflater, parent, false)
            9 -> ItemNewsMidLineBinding.inflate(inflater, parent, false)
            13 -> ItemNewsMidGuideNotiBinding.inflate(inflater, parent, false)
            14 -> ItemNewsMidGuideWidgetBinding.inflate(inflater, parent, false)
            else -> ItemNewsMidHotBinding.inflate(inflater, parent, false)
        }
        return RowHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position) as NewsAdSlot
        if (holder is BrowserItemViewHolder) holder.performBind(item)
        // For example, with 20 items, binding position 19 asks for more only if that row holds an
        // article in the ARTICLE slot.
        if (position == itemCount - 1 && item.news != null && item.slot == NewsAdSlot.ARTICLE) {
            onLoadMore()
        }
    }

    /** Loads the native ad of the ad row at [position], at most once per 10 s per position. */
    fun insertAdAt(position: Int, rv: RecyclerView) {
        // Each guard returns silently: the position is out of range, the row is not an ad row, or
        // its holder is not on screen with an ad binding.
        if (position < 0 || position >= itemCount) return
        val slot = getItem(position) as? NewsAdSlot ?: return
        if (slot.slot != 5) return
        val holder = rv.findViewHolderForAdapterPosition(position) as? RowHolder ?: return
        val binding = holder.binding as? ItemNewsMidAdBinding ?: return
        val now = SystemClock.elapsedRealtime()
        val index = adLoadTimes.indexOfKey(position)
        // For example, a request at 5 000 ms blocks a rebind at 12 000 ms (a 7 000 ms gap) but
        // allows one at 16 000 ms.
        if (index >= 0 && now - adLoadTimes.valueAt(index) < AD_REFRESH_INTERVAL_MS) return
        val container = binding.layout
        // The time is not recorded on this path, so the next bind of the row tries again.
        if (!AdManager.isOpenAdAvailable() || AdManager.rewardShown) {
            container.visibility = View.GONE
            return
        }
        // From here on the 10 s wait applies, even if no ad comes back.
        adLoadTimes.put(position, now)
        // Marking the slot visible stops RowHolder.bind from posting another insert for this slot.
        slot.visible = true
        val activity = container.context as? Activity ?: return
        val ad = AdManager.showNativeAd(
            activity,
            container,
            slot.positionId.ifEmpty { "ADS_News_preview_native" },
            R.layout.ad_template_news,
            false,
            object : AdDisplayListener {
                override fun onAdReady() {}
                override fun onAdClicked2() {
                    // A clicked ad's row is hidden.
                    container.visibility = View.GONE
                }
                override fun onAdShow() {}
                override fun onDestroy() {}
            },
            false
        )
        if (ad != null) loadedAds.add(ad)
        // The row stays hidden when no ad is returned.
        container.visibility = if (ad != null) View.VISIBLE else View.GONE
    }

    class RowHolder(val adapter: NewsAdapter, binding: androidx.viewbinding.ViewBinding) :
        BindingViewHolder(binding) {

        override fun bind(item: Any) {
            val slot = item as NewsAdSlot
            val article = slot.news
            val context = binding.root.context
            when (val b = binding) {
                is ItemNewsMidTextBinding -> {
                    // Text and hot rows without an article are left unbound.
                    article ?: return
                    b.titleText.text = article.title
                    b.subtitleText.text = article.content
                    b.sourceText.text = article.source
                    ViewUtils.bindClick(b.contentLayout, MultiActionLambda(7, this, adapter))
                    b.sourceText.setOnClickListener { adapter.onFeedback(article) }
                }
                is ItemNewsMidHotBinding -> {
                    article ?: return
                    b.titleText.text = article.title
                    b.sourceText.text = article.source
                    // The formatted publish time follows the source, after a " · " separator.
                    b.timeText.text = " · " + Formats.formatTime(article.publishTime, context)
                    loadImage(b.coverImage, article.coverUrl)
                    ViewUtils.bindClick(b.root, MultiActionLambda(7, this, adapter))
                }
                is ItemNewsMidAdBinding -> {
                    val rv = b.root.parent as? RecyclerView ?: return
                    // The insert runs later on the list's thread, and bindingAdapterPosition is
                    // read only then, so it uses the row's position at that time.
                    if (!slot.visible) rv.post { adapter.insertAdAt(bindingAdapterPosition, rv) }
                }
                is ItemNewsMidGuideNotiBinding -> {
                    // Passes the row's current position, so the page can remove this tip row.
                    b.root.setOnClickListener { adapter.onDelete(bindingAdapterPosition) }
                }
                is ItemNewsMidGuideWidgetBinding -> {
                    ViewUtils.bindClick(b.icon, MultiActionLambda(24, adapter, this))
                }
                else -> Unit
            }
        }

        /**
         * Visibility is set in both branches because a recycled view may have been hidden by an
         * earlier row without a cover.
         */
        private fun loadImage(view: android.widget.ImageView, url: String?) {
            if (url.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                Glide.with(view.context).load(url).centerCrop().into(view)
            }
        }
    }

    companion object {
        /**
         * 10 000 ms between ad requests at the same position.
         */
        val AD_REFRESH_INTERVAL_MS = java.util.concurrent.TimeUnit.SECONDS.toMillis(10)
    }
}
