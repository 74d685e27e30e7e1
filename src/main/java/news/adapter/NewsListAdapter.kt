/*
 * Builds news list rows by each item's slot number and loads native ads into ad rows when asked.
 * getItemViewType returns each NewsAdSlot's slot, and onCreateViewHolder maps 9, 10 and 11 to
 * footer, recommend head and article, with every other slot getting the ad layout. loadAdAt acts
 * only on slot 12 rows that currently have an AdViewHolder. It records per-position request times
 * in adSlotTimes so that one position is not reloaded within 10 seconds, requests ads under
 * pageTag, and keeps returned ads in liveAds.
 */
package news.adapter

import app.news.model.NewsAdSlot

import androidx.collection.SparseArrayCompat
import ads.AdDisplayListener
import ads.AdManager
import app.ads.NativeAd2
import app.base.BaseNewsAdapter
import app.browser.work.MultiTypeViewHolder
import app.news.model.NewsAdSlot as NewsItem
import app.ui.handlers.BrowserItemViewHolder
import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemNewsFootBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsRecommendFuncHeadBinding
import java.util.HashSet
import java.util.concurrent.TimeUnit

class NewsListAdapter : BaseNewsAdapter() {


    var lastBoundPosition: Int = -1

    // 广告位刷新时间和展示记录
    val adSlotTimes = SparseArrayCompat<Long>()
    /**
     * Each NativeAd2 that showNativeAd returns; a repeated instance is stored once.
     */
    val liveAds = HashSet<NativeAd2>()

    /**
     * Sent to AdManager.showNativeAd as the placement string for each ad request; the value
     * current at the call is used.
     */
    var pageTag: String = ""

    /**
     * Slot 10 is the recommend head, 11 a news article through MultiTypeViewHolder and 9 the foot;
     * every other slot gets the ad layout, although loadAdAt only loads ads for slot 12.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       
        return when (viewType) {
            
            10-> {
                val binding = ItemNewsRecommendFuncHeadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BrowserItemViewHolder(binding, 23)
            }
            11-> {
                val binding = ItemNewsListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MultiTypeViewHolder(this, binding)
            }
            9->{
                val binding = ItemNewsFootBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BrowserItemViewHolder(binding, 22)

            }
            else -> {
                val binding = ItemNewsListItemAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AdViewHolder(binding)
            }
        }
    }


    /**
     * The view type is the item's slot, so every item must be a NewsAdSlot; slots other than 9, 10
     * and 11 get the ad layout.
     */
    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)
        val slot = (item as NewsAdSlot).slot
        return slot


    }



    fun loadAdAt(position: Int, recyclerView: RecyclerView) {
        try {
            // 检查 position 是否在有效范围内
            if (position < 0 || position >= itemCount) return

            // 检查 ViewType 是否是广告类型
            val viewType = getItemViewType(position)
            // A slot such as 7 gets an AdViewHolder from onCreateViewHolder but returns here, so
            // its ad layout is never filled.
            if (viewType != 12) return // 12 是广告类型

            // 获取对应的 ViewHolder
            val vh = recyclerView.findViewHolderForAdapterPosition(position) as? AdViewHolder ?: return
            // Returns when the row is not currently held by an AdViewHolder with the ad binding,
            // so a later call can try again.
            val binding = vh.binding as? ItemNewsListItemAdBinding ?: return

            val container = binding.layout
            val now = SystemClock.elapsedRealtime()

            // A non-NewsAdSlot item makes this cast throw, and the outer catch ends the call.
            val slot = getItem(position) as NewsItem
            val idx = adSlotTimes.indexOfKey(position)
            // 如果上次加载时间已记录，检查是否需要刷新
            if (idx >= 0) {
                val lastShown = adSlotTimes.valueAt(idx)

                if (SystemClock.elapsedRealtime() - lastShown < AD_REFRESH_INTERVAL_MS) {
                    // 如果距离上次加载时间未满10秒，不重新加载
                    return
                }
            }

            val al = binding.root
            // The time and slot.visible are set before the request, so a failed or empty request
            // also blocks this position for 10 seconds.
            if (AdManager.isOpenAdAvailable()&&!AdManager.rewardShown) {
                adSlotTimes.put(position,now)
                slot.visible=true
                try {
                    val context=binding.layout.context
                    val adContainerId = R.layout.ad_template_news
                    val nativeAd2 = AdManager.showNativeAd(
                        context as Activity,
                        container,
                        pageTag,
                        adContainerId,
                        false,
                        object : AdDisplayListener {
                            override fun onAdReady() {}
                            // Hides only the container; the row root stays visible.
                            override fun onAdClicked2() {
                                container.visibility = View.GONE
                            }
                            override fun onAdShow() {}
                            override fun onDestroy() {}
                        },
                        false
                    )
                    if (nativeAd2 != null) {
                        liveAds.add(nativeAd2)
                    }
                    // 根据是否拿到广告显示或隐藏广告容器
                    container.visibility = if (nativeAd2 != null) View.VISIBLE else View.GONE

                } catch (e: Throwable) {
                    // If the request throws, the container keeps its current visibility and the
                    // recorded time remains, so the position waits 10 seconds before another try.
                    e.message

                }

            } else {

                // With no open ad available, or with a reward shown, both the container and the
                // row root are hidden.
                container.visibility = View.GONE
                al.visibility = View.GONE

            }
        } catch (t: Throwable) {
            // Any failure, including a non-NewsAdSlot at this position, ends without a load.
            t.message

        }
    }


    companion object {
        /**
         * 10,000 ms, the shortest gap between two loads for the same position.
         */
        val AD_REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10)
    }




}
