/*
 * Turns feed items into rows by their item type and loads native ads into ad rows when asked.
 * getItemViewType returns each ListItem's itemType, onCreateViewHolder maps that number to a
 * layout and holder, and NewsFeedViewHolder reads this adapter's public fields (footerHeight,
 * footerContainer, onItemClick, onLastItemBound) while binding. loadAdAt works only on an ad row
 * whose holder the RecyclerView currently has. It records the request time per position in
 * adLoadTimes so that one position is not reloaded within 10 seconds, and it keeps returned ads in
 * loadedAds. Positions skipped while ads are disabled go into pendingAds.
 */
package news.adapter

import androidx.collection.SparseArrayCompat
import ads.AdDisplayListener
import ads.AdManager
import app.ads.NativeAd2
import app.base.BaseNewsAdapter
import app.data.ListItem
import app.data.NewsAdEntry
import app.ui.handlers.BrowserItemViewHolder
import news.list.Formats
import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemNewsListFooterBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListShortBinding
import com.web.devbroodyy.max.browser.databinding.ViewEmptyBinding
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeFooterBinding
import com.web.devbroodyy.max.browser.databinding.ViewWebHomeHeadContainerBinding
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit

class NewsFeedAdapter(val adsEnabled: Boolean) : BaseNewsAdapter() {

    /**
     * Called by a news article row when it binds at the last position, and again on each rebind of
     * that row.
     */
    var onLastItemBound: (() -> Any?)? = null
    /**
     * Moved into the head container row (view type 2) when that row binds, after being removed
     * from any other parent.
     */
    var footerContainer: View? = null
    /**
     * Receives the tapped row view and that row's binding adapter position.
     */
    var onItemClick: ((View, Int) -> Unit)? = null
    /**
     * Height in pixels for the web-home footer row (view type 5); only values above 0 replace the
     * inflated height.
     */
    var footerHeight: Int = 0

    /**
     * Compared with Formats.refreshStamp in loadAdAt: with ads disabled, a load goes ahead only
     * while the two are equal.
     */
    var lastRefresh: Long = 0
    var lastPosition: Int = -1

    // 待处理的广告位
    val pendingAds = ArrayList<Int>()

    // 广告位加载时间和已加载广告
    val adLoadTimes = SparseArrayCompat<Long>()
    /**
     * Each NativeAd2 that showNativeAd returns; a repeated instance is stored once.
     */
    val loadedAds = HashSet<NativeAd2>()

    /**
     * Maps view types to layouts: 1 is an ad row, 2 the head container, 3 the list footer, 4 the
     * short-video list, 5 the web-home footer and 0 a news article, and any other number gets an
     * empty view. The NewsFeedViewHolder constructor is picked by binding class, so types 2, 5 and
     * 0 bind as head, footer and article.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                val binding = ItemNewsListItemAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FeedAdViewHolder(binding)
            }
            2 -> {
                val binding = ViewWebHomeHeadContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NewsFeedViewHolder(this, binding)
            }
            3 -> {
                val binding = ItemNewsListFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BrowserItemViewHolder(binding, 25)
            }

            4 -> {
                val binding = ItemNewsListShortBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ShortListViewHolder(binding)
            }
            5 -> {
                val binding = ViewWebHomeFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NewsFeedViewHolder(this, binding)
            }

            0 -> {
                val binding = ItemNewsListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NewsFeedViewHolder(this, binding)
            }

            else -> {
                val binding = ViewEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = BrowserItemViewHolder(binding, 24)
                // Sets the mask view's height to 1 pixel before the row is first laid out.
                binding.viewMask.layoutParams.height = 1
                holder
            }
        }
    }

    /**
     * Every item must be a ListItem or the cast throws; its itemType is returned unchanged, so any
     * value outside 0 to 5 gets the empty view.
     */
    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)
        val itemType = (item as ListItem).itemType
        return itemType
    }



    fun loadAdAt(position: Int, recyclerView: RecyclerView) {
        // Returns before recording anything in four cases: the position is out of range, it is not
        // an ad row, it is not currently held by a FeedAdViewHolder, or its item is not a
        // NewsAdEntry. A later call can then try again.
        if (position < 0 || position >= itemCount) return
        if (getItemViewType(position) != 1) return

        // 获取对应的 ViewHolder
        val vh =
            recyclerView.findViewHolderForAdapterPosition(position) as? FeedAdViewHolder ?: return
        // The cast matches onCreateViewHolder, which builds FeedAdViewHolder only from
        // ItemNewsListItemAdBinding.
        val binding = vh.binding as ItemNewsListItemAdBinding

        val container = binding.layout
        val now = SystemClock.elapsedRealtime()

        val adEntry = getItem(position)
        if (adEntry !is NewsAdEntry) return

        val lastLoadIndex = adLoadTimes.indexOfKey(position)
        // 如果已经请求过且在更新时间内，不再重新加载
        if (adEntry.requested && lastLoadIndex >= 0) {
            // A skip needs both the requested flag and a stored time. Example: requested at
            // 100,000 ms and called again at 105,000 ms gives 5,000 < 10,000, so it returns; at
            // 111,000 ms it reloads.
            val lastLoad = adLoadTimes.valueAt(lastLoadIndex)
            if ( SystemClock.elapsedRealtime()- lastLoad < AD_REFRESH_INTERVAL_MS) {
                return
            }
        }

        // 检查广告开关状态
        if (!adsEnabled &&  lastRefresh != Formats.refreshStamp) {
            // 广告未开启，加入待处理列表
            pendingAds.add(position)
            // pendingAds is a list, so repeated calls for one position add it again.
            return
        }


        val al = binding.root

        // The time and the requested flag are set before the request, so a failed or empty request
        // also blocks this position for 10 seconds.
        if (AdManager.isOpenAdAvailable()&&!AdManager.rewardShown) {

            adLoadTimes.put(position,now)
            adEntry.requested=true

            try {

                container.visibility = View.VISIBLE
                al.visibility = View.VISIBLE
                var adRef: NativeAd2? = null
                // The row's context must be an Activity; otherwise the cast throws and the catch
                // hides the slot.
                val context=binding.layout.context
                val adContainerId =R.layout.ad_template_news
                val nativeAd2 = AdManager.showNativeAd(
                    context as Activity,
                    container,
                    "ADS_News_List_Native",
                    adContainerId,
                    false,
                    object : AdDisplayListener {
                        override fun onAdReady() {}
                        override fun onAdClicked2() {
                            // 广告加载失败时隐藏广告位
                            container.visibility = View.GONE
                            al.visibility = View.GONE
                        }
                        override fun onAdShow() {}
                        override fun onDestroy() {}
                    },
                    false
                )
                // Only a non-null ad is kept; the two visibility lines below then show the
                // container and row root for an ad and hide both for null.
                if (nativeAd2 != null) {
                    adRef = nativeAd2
                    loadedAds.add(nativeAd2)
                }
                // 根据是否拿到广告显示或隐藏广告位
                container.visibility = if (adRef != null) View.VISIBLE else View.GONE

                al.visibility = if (adRef != null) View.VISIBLE else View.GONE

            } catch (t: Throwable) {
                t.message
                container.visibility = View.GONE
                al.visibility = View.GONE
            }

        } else {

            container.visibility = View.GONE
            al.visibility = View.GONE
        }
    }


    companion object {
        /**
         * 10,000 ms, the shortest gap between two loads for the same position.
         */
        val AD_REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10)
    }


}
