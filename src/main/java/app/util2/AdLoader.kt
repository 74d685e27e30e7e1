package app.util2

import android.content.res.Resources
import android.util.DisplayMetrics
import com.web.devbroodyy.max.browser.BaseApplication
import kotlinx.coroutines.CoroutineScope

/**
 * The app scope (launch work on it directly: AdLoader.launch { }) and the screen measures that
 * views and pushes share: dp conversion, display metrics and a few fixed sizes in pixels.
 */
object AdLoader : CoroutineScope by AppScope {

    @JvmField
    val scope: CoroutineScope = AppScope

    @JvmField
    val appScope: CoroutineScope = AppScope

    @JvmStatic
    fun displayMetrics(): DisplayMetrics =
        try {
            BaseApplication.instance.resources.displayMetrics
        } catch (_: Throwable) {
            Resources.getSystem().displayMetrics
        }

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = displayMetrics()

    /** [dp] density-independent pixels in pixels, rounded. */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * displayMetrics().density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp)

    /** Corner radius of rounded images and bars. */
    val cornerRadius: Float get() = dp(8).toFloat()

    /** Text size of the date drawn into a news push. */
    val dateTextSize: Float get() = dp(12).toFloat()

    /** Padding of a push's button area (as PrivatePushNotifier.padding). */
    val notificationPadding: Int get() = dp(12)
    val notifyPadding: Int get() = notificationPadding

    /** Horizontal offset of a popup menu from its anchor. */
    val popupOffset: Int get() = dp(12)

    /** Gap between the pages of a banner pager. */
    val pageMargin: Int get() = dp(12)

    /** Scroll distance that shows or hides the download bar. */
    val scrollThreshold: Int get() = dp(10)

    /** Weather AQI bar: dot radius and ring stroke. */
    val dotRadius: Int get() = dp(5)
    val strokeSize: Int get() = dp(2)
}
