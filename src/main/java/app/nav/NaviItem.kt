package app.nav

/**
 * What the rewarded-ad caller is told: [onDismiss] when no ad is shown or the ad is over, [onClick]
 * when a blocked scene skips the ad.
 */
interface NaviItem {
    fun onDismiss()

    fun onClick() {
        onDismiss()
    }
}
