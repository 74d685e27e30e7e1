/*
 * Wraps one banner ad, with kind choosing the backend: kind 0 uses the com.facebook.ads classes (a
 * plain AdView, or a NativeBannerAd when loading from a bid), and any other kind uses an
 * MBBannerView. load creates the SDK object, stores it in adView or ad and starts loading it. show
 * later places whatever was stored into the given container, and destroy releases it and clears
 * the fields. The two untyped fields are reused per kind, so each read casts them to the type that
 * kind stored. For non-zero kinds, adView holds a BannerSize rather than a view.
 */
package app.ads

import android.app.Activity
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import callbacks.AdCallbackProvider
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import handlers.AdCallbackHandler
import java.util.HashMap

class BannerAd2(
    callbackProvider: AdCallbackProvider,
    val kind: Int
) : AdAdapter2(callbackProvider) {

    /**
     * Kind 0: the AdView from a non-bid load. Other kinds: the BannerSize passed to init, read
     * again by show for the height.
     */
    var adView: Any? = null
    /**
     * Kind 0: the NativeBannerAd from a bid load. Other kinds: the MBBannerView.
     */
    var ad: Any? = null

    private fun doNothingH() { }

    override fun onStart() { }

    private fun doNothingI() { }

    /**
     * For kind 0 the ad is empty only while neither field holds an object; other kinds never
     * report empty, even before load.
     */
    override fun isEmpty() = when (kind) {
        0 -> (adView as AdView?) == null && (ad as NativeBannerAd?) == null
        else -> false
    }

    override fun destroy() {
        // Nulling each field after release makes a second destroy do nothing, makes kind 0 report
        // empty and makes a later show return false.
        when (kind) {
            0 -> {
                (adView as AdView?)?.destroy()
                adView = null
                (ad as NativeBannerAd?)?.unregisterView()
                (ad as NativeBannerAd?)?.destroy()
                ad = null
            }
            else -> {
                (ad as MBBannerView?)?.release()
                ad = null
            }
        }
    }

    /**
     * Returns true only when a view was added to the container. Kind 0 prefers a stored AdView,
     * and otherwise renders the NativeBannerAd only if isAdLoaded is true.
     */
    override fun show(activity: Activity, container: ViewGroup) = when (kind) {
        0 -> {
            var result = true
            val bannerView = adView as AdView?
            if (bannerView != null) {
                // A view can have only one parent, so the AdView is detached from any earlier
                // container first; otherwise addView would throw IllegalStateException.
                if (bannerView.parent is ViewGroup) {
                    ((adView as AdView?)?.parent as ViewGroup).removeView(adView as AdView?)
                }
                container.visibility = View.VISIBLE
                container.removeAllViews()
                container.addView(adView as AdView?)
            } else if ((ad as NativeBannerAd?)?.isAdLoaded == true) {
                val context = AdSdkGlobals.getAppContext()
                val nativeAdViewAttributes = NativeAdViewAttributes(context)
                    .setBackgroundColor(-0x1)
                    .setTitleTextColor(-0xb1a99b)
                    .setDescriptionTextColor(-0x6f6b64)
                    .setButtonBorderColor(-0xbf7f01)
                    .setButtonTextColor(-0x1)
                    .setButtonColor(-0xbf7f01)
                // Each call renders a new 50-high template view from the loaded native banner and
                // the attributes above.
                val adView =
                    NativeBannerAdView.render(activity, ad as NativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, nativeAdViewAttributes)
                container.removeAllViews()
                container.addView(adView)
            } else result = false
            result
        }
        else -> {
            var result = true
            if ((ad as MBBannerView?) != null) {
                container.removeAllViews()
                val bannerAdSize = adView as BannerSize
                // The BannerSize height is treated as dp and converted to pixels with the system
                // display metrics; for example, 50 at a density of 3.0 gives 150 px.
                val bannerAdHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, bannerAdSize.height.toFloat(),
                    Resources.getSystem().displayMetrics
                ).toInt()
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bannerAdHeight)
                container.addView(ad as MBBannerView?, params)
            } else result =  false
            result
        }
    }

    /**
     * Kind 0 branches on isBid: a bid load builds a NativeBannerAd with the token from extras, and
     * a non-bid load builds an AdView. Outcomes arrive through the listeners, not a return value.
     */
    override fun load(adId: String, isBid: Boolean, extras: HashMap<*, *>) {
        when (kind) {
            0 -> {
                val context = AdSdkGlobals.getAppContext()
                if (isBid) {
                    val bidToken = extras["owh_tbiu"].toString()
                    // Without an application context the bid load creates nothing, and no callback
                    // fires.
                    if (context != null) {
                        val nativeBannerAd = com.facebook.ads.NativeBannerAd(context, adId)
                        ad = nativeBannerAd
                        val loadAdConfig = nativeBannerAd.buildLoadAdConfig()
                            .withBid(bidToken)
                            .withAdListener(NativeBannerListener(adId, this))
                            .build()
                        nativeBannerAd.loadAd(loadAdConfig)
                    }
                } else {
                    val adView = com.facebook.ads.AdView(context, adId, AdSize.BANNER_HEIGHT_50)
                    adView.let {
                        this.adView = it
                        // A throw while building or starting the load is reported through
                        // notifyLoadFailed instead of propagating.
                        try {
                            val adConfig = it.buildLoadAdConfig()
                                .withBid(extras["owh_tbiu"]?.toString())
                                .withAdListener(AdViewListener(this))
                                .build()
                            it.loadAd(adConfig)
                        } catch (e: Throwable) {
                            notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
                        }
                    }
                }
            }
            else -> {
                val isMb = extras["r7kr"] is String
                val canShowPreWebView = AdSdkGlobals.getAppContext()
                canShowPreWebView?.let {
                    val tempView = MBBannerView(canShowPreWebView)
                    // The size is kept in adView so show can compute the container height from it.
                    adView = BannerSize(4, 0, 0)
                    tempView.init(adView as BannerSize, "", adId)
                    tempView.setRefreshTime(10)
                    tempView.setAllowShowCloseBtn(true)
                    tempView.setBannerAdListener(AdCallbackHandler(17, this, adId))
                    ad = tempView
                    val bidToken = extras["owh_tbiu"]
                    // A missing token becomes an empty string, which selects a plain load below;
                    // any non-empty token selects loadFromBid.
                    val bidTokenStr = bidToken?.toString() ?: ""
                    (ad as MBBannerView?)?.let { banner ->
                        if (TextUtils.isEmpty(bidTokenStr)) {
                            banner.load()
                        } else {
                            banner.loadFromBid(bidTokenStr)
                        }
                    }
                }
            }
        }
    }
}
