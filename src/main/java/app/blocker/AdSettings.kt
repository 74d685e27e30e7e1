package app.blocker

import java.util.Locale

/**
 * Ad blocking of page requests: on/off, the page hosts where it is off ([domains]), and the list of
 * ad-serving hosts a request host is matched against (the host or any parent domain).
 */
object AdSettings {
    @JvmStatic
    var enabled: Boolean = true

    /** Page hosts on which ads are not blocked. */
    @JvmStatic
    val domains: MutableSet<String> = HashSet()

    private val adHosts: Set<String> = setOf(
        "doubleclick.net", "googlesyndication.com", "googleadservices.com", "adservice.google.com",
        "pagead2.googlesyndication.com", "adnxs.com", "adsrvr.org", "taboola.com", "outbrain.com",
        "criteo.com", "criteo.net", "pubmatic.com", "rubiconproject.com", "openx.net", "casalemedia.com",
        "popads.net", "popcash.net", "propellerads.com", "exoclick.com", "adsterra.com", "juicyads.com",
        "trafficjunky.net", "mgid.com", "revcontent.com", "zedo.com", "moatads.com", "smartadserver.com",
        "amazon-adsystem.com", "yieldmo.com", "advertising.com", "adform.net", "media.net",
    )

    /** Whether [host] or one of its parent domains serves ads. */
    @JvmStatic
    fun isAdHost(host: String): Boolean = matches(host, adHosts)

    internal fun matches(host: String, list: Set<String>): Boolean {
        var h = host.lowercase(Locale.ROOT).trim('.')
        while (h.isNotEmpty()) {
            if (h in list) return true
            val dot = h.indexOf('.')
            if (dot < 0) return false
            h = h.substring(dot + 1)
        }
        return false
    }
}
