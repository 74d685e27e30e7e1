package app.ads

/** What a native ad's load tells its handler: loaded with [AdData], failed, clicked or closed. */
interface AdEventHandler {
    fun onAdLoaded(ads: AdData)

    fun onAdError(code: Int, message: String)

    fun onAdClicked()

    fun onAdClose()
}
