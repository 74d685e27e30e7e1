package app.blocker

import android.net.Uri

/**
 * Rules for page requests: tracker hosts to block, links that can be rewritten to drop tracking
 * parameters, and the proxy (none is set up: nothing is proxied).
 */
object UrlRules {
    private val trackerHosts: Set<String> = setOf(
        "google-analytics.com", "googletagmanager.com", "scorecardresearch.com", "quantserve.com",
        "hotjar.com", "mixpanel.com", "segment.io", "segment.com", "amplitude.com", "branch.io",
        "app-measurement.com", "connect.facebook.net", "analytics.twitter.com", "bat.bing.com",
        "chartbeat.com", "newrelic.com", "nr-data.net", "krxd.net", "bluekai.com", "demdex.net",
        "omtrdc.net", "everesttech.net", "adsymptotic.com", "yandex.ru", "mc.yandex.ru",
    )

    private val trackingParams = setOf("fbclid", "gclid", "dclid", "msclkid", "mc_eid", "igshid", "yclid")

    /** Whether [host] or one of its parent domains is a tracker. */
    @JvmStatic
    fun isBlockedHost(host: String): Boolean = AdSettings.matches(host, trackerHosts)

    /** The link carries tracking parameters (utm_*, click ids) that [rewrite] drops. */
    @JvmStatic
    fun isRewriteable(url: String): Boolean = try {
        Uri.parse(url).queryParameterNames.any { it.startsWith("utm_") || it in trackingParams }
    } catch (_: Throwable) {
        false
    }

    /** [url] without its tracking parameters. */
    @JvmStatic
    fun rewrite(url: String): String = try {
        val uri = Uri.parse(url)
        val b = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name.startsWith("utm_") || name in trackingParams) continue
            for (v in uri.getQueryParameters(name)) b.appendQueryParameter(name, v)
        }
        b.build().toString()
    } catch (_: Throwable) {
        url
    }

    /** The proxy address; null when none is set up. */
    @JvmStatic
    var proxyPrefix: String? = null

    @JvmStatic
    fun isProxyable(url: String): Boolean = proxyPrefix != null && url.startsWith("http")

    @JvmStatic
    fun proxyUrl(url: String): String = proxyPrefix?.let { it + Uri.encode(url) } ?: url
}
