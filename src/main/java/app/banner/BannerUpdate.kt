package app.banner

import com.zhpan.bannerview.BannerViewPager

/** Posted on the task carousel: shows [items] (the apps of the deeplink tasks) in [pager]. */
class BannerUpdate(private val pager: BannerViewPager, private val items: List<*>?) : Runnable {
    override fun run() {
        pager.refreshData(items ?: emptyList<Any>())
    }
}
