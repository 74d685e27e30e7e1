package billing

import java.lang.reflect.Method

/**
 * What a product lookup through the billing library needs, found by reflection: the listener
 * interface to proxy, how to build the query, the client class, its query method and the client.
 * The billing library is not part of this app, so nothing is found and no lookup runs.
 */
class SkuDetailsLoader(
    @JvmField val listenerInterface: Class<*>,
    @JvmField val paramsBuilder: BillingQueryParams,
    @JvmField val billingClientClass: Class<*>?,
    @JvmField val queryMethod: Method?,
) {
    /** The connected billing client, or null. */
    @JvmField
    var billingClient: Any? = null
}
