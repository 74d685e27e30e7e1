/*
 * Reads total and available bytes of external storage and writes a used/total subtitle with the
 * used part colored. It computes the ring's segment ratios on IO through StorageRatioCalc, then
 * animates the ring. Over the same 500 ms, a second animator counts from 0 to the used percentage.
 * The overload taking a scope ignores it.
 */
package app.clean

import android.animation.ValueAnimator
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.notification.AnimatedUpdateListener
import app.util2.AppUtils
import app.util2.Coloring
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.LayoutDplkGarbageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills the storage ring and used/total subtitle, then animates the used percentage. */
class GarbageStatsLoader(
    private val binding: LayoutDplkGarbageBinding,
    private val fragment: DeeplinkDialog,
) {

    /** [run] as DeeplinkDialog launches it, with the scope it runs in. */
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        var total = 0L
        var free = 0L
        try {
            // If StatFs throws, a 64 GiB total with half free is used so that the ring and the
            // text still render.
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            total = stat.totalBytes
            free = stat.availableBytes
        } catch (e: Throwable) {
            total = 64L * 1024L * 1024L * 1024L
            free = total / 2
            e.printStackTrace()
        }

        val used = AppUtils.formatFileSizeCompact(total - free)
        val totalText = AppUtils.formatFileSizeCompact(total)
        val text = SpannableString("%s /%s".format(used, totalText))
        text.setSpan(
            ForegroundColorSpan(binding.root.context.getColor(R.color.teal_200)),
            0, used.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.subtitleText.text = text

        // Multiplying before the integer division keeps the precision. For example, a total of 128
        // GiB with 32 GiB free gives 96 * 100 / 128 = 75.
        val value = (((total - free) * 100) / total).toInt()


        val ratios = ArrayList<Float>()
        // The ratios are filled on IO and read only after withContext returns.
        withContext(Dispatchers.IO) {
            StorageRatioCalc(total, free, ratios).run()
        }
        binding.progressRing.setLegend(
            Coloring.STORAGE,
            fragment.getString(R.string.clean_junk_file),
            fragment.getString(R.string.text_clear_now),
            // In the order of the ratios: used (other files), cache, apk, system.
            arrayListOf(
                fragment.getString(R.string.Other),
                fragment.getString(R.string.Cache),
                fragment.getString(R.string.APK),
                fragment.getString(R.string.System),
            )
        )
        binding.progressRing.animateTo(500, ratios, true)

        ValueAnimator.ofInt(0, value).apply {
            duration = 500
            addUpdateListener(AnimatedUpdateListener(binding, 6))
            start()
        }
    }

}
