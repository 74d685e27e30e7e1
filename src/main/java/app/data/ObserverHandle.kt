package app.data

import app.ads.InterstitialLoader
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener

/**
 * A small holder that R8 merged three roles into, chosen by the constructor:
 * - a database observer: the [client] it reports to and the [tables] it watches;
 * - a consent request: the [activity] it runs in and the [listener] that hears the outcome;
 * - the TradPlus listener of an interstitial [loader] for [placement]: a loaded ad's price is
 *   read into the loader.
 */
class ObserverHandle : InterstitialAdListener {
    @JvmField
    var client: Any? = null

    @JvmField
    var tables: Any? = null

    @JvmField
    var activity: Any? = null

    @JvmField
    var listener: Any? = null

    @JvmField
    var placement: String? = null

    @JvmField
    var loader: InterstitialLoader? = null

    constructor()

    constructor(activity: Any?, listener: Any?) {
        this.activity = activity
        this.listener = listener
    }

    constructor(placement: String, loader: InterstitialLoader) {
        this.placement = placement
        this.loader = loader
    }

    override fun onAdLoaded(info: TPAdInfo?) {
        val owner = loader ?: return
        InterstitialLoader.updatePrice(owner, info)
    }
}
