package network

import androidx.media3.datasource.HttpDataSource

/**
 * The extra request headers a media HTTP source sends ([properties]). [kind] is the merged-class
 * selector its maker passes (6) and changes nothing here.
 */
class RequestOptions(@JvmField val kind: Int) {
    @JvmField
    val properties = HttpDataSource.RequestProperties()
}
