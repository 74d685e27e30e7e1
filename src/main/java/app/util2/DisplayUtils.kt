package app.util2

import kotlinx.coroutines.CoroutineScope

/** The app scope and pixel sizes used by the notifications and the floating window. */
object DisplayUtils {
    @JvmField
    val appScope: CoroutineScope = AppScope

    @JvmStatic
    fun dpToPx(dp: Int): Int = AdLoader.dp(dp)

    /** Size of the RAM ring drawn into the status notification. */
    val ringSize: Int get() = AdLoader.dp(40)
}
