package app.ads

/**
 * What a network adapter tells its ad session: loaded or failed, shown, clicked, closed, a show
 * failure, and a bid price. The adapters take it in their constructor under several names
 * (ActivityCallback, AdCallbackProvider, AdListenerBridge, BannerHost, AdConfig); one
 * [SessionCallback] serves them all.
 */
interface AdCallbackProvider {
    fun onLoaded()

    fun onLoadFailed(code: Int, message: String?)

    fun onShown()

    fun onClicked()

    fun onClosed(adType: Int)

    fun onShowFailed(adType: Int, message: String?)

    fun onBid(price: Double)

    /** Called by the adapter's constructor: the adapter that now serves the session. */
    fun onAdapterCreated(adapter: AdAdapter2)
}

/** Forwards an adapter's reports to its [session] (AdSession2's report methods). */
open class SessionCallback(@JvmField val session: AdSession2?) :
    AdCallbackProvider, adhost.ActivityCallback, app.host.ActivityCallback, app.view.BannerHost {

    override fun onLoaded() {
        session?.reportLoadSuccess()
    }

    override fun onLoadFailed(code: Int, message: String?) {
        session?.reportLoadFailure(code, message)
    }

    override fun onShown() {
        session?.reportAdShown()
    }

    override fun onClicked() {
        session?.reportClick()
    }

    override fun onClosed(adType: Int) {
        session?.reportClose(adType)
    }

    override fun onShowFailed(adType: Int, message: String?) {
        session?.reportPlayError(adType, message ?: "")
    }

    override fun onBid(price: Double) {
        session?.reportBid(price)
    }

    override fun onAdapterCreated(adapter: AdAdapter2) {
        session?.agent = adapter
    }
}
