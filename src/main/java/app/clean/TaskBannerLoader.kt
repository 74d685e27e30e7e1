/*
 * Loads task stats and writes the cleared-task label with the count colored. It posts a banner
 * update carrying the stat items to the pager, then swaps the loading Lottie for the app Lottie.
 * Any throw clears the dialog's dismissAction and dismisses it.
 */
package app.clean

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.banner.BannerUpdate
import app.util2.AppUtils
import app.util2.StatsProvider
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.LayoutDplkTaskBinding
import com.zhpan.bannerview.BannerViewPager

/** Loads the task stats, fills the label and banner, then swaps the loading animation. */
class TaskBannerLoader(
    private val context: Context,
    private val host: DeeplinkDialog,
    private val binding: LayoutDplkTaskBinding,
    private val pager: BannerViewPager?,
) {

    suspend fun run() {
        try {

            val stats = StatsProvider.load(context)

            val taskCount = stats.total.toString()
            // The dialog may have been detached while stats loaded, and getString needs an
            // attached fragment.
            if (!host.isAdded) return
            val text = host.getString(R.string.text_cleared_tasks, taskCount)
            val ssb = SpannableString(text)
            // Only the first occurrence of the count is colored. If the format leaves the count
            // out, the result is -1 and no span is set.
            val begin = text.indexOf(taskCount, 0, false)
            if (begin != -1) {
                val endIndex = begin + taskCount.length
                val foregroundColorSpanRed =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_six_green))
                ssb.setSpan(foregroundColorSpanRed, begin, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.labelText.text = ssb
            // The update runs later on the pager's UI thread; with no pager, the banner is
            // skipped.
            pager?.post(BannerUpdate(pager, stats.items))

            // animation
            binding.lottieLoading.apply {
                visibility = View.GONE
                AppUtils.releaseAnimation(this, host.context)
            }
            binding.lottieApp.apply {
                visibility = View.VISIBLE
                AppUtils.playLottie(this)
            }
        } catch (e: Throwable) {
            try {
                host.dismissAction = null
                // Any error from dismissing, for example when the dialog is already detached, is
                // dropped.
                host.dismissAllowingStateLoss()
            } catch (ignored: Throwable) {
            }
        }
    }

}
