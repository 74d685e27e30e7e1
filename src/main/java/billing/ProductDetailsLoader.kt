package billing

import java.lang.reflect.Method

/** Like [SkuDetailsLoader], for the product-details API of newer billing libraries. */
class ProductDetailsLoader(
    @JvmField val listenerInterface: Class<*>,
    private val paramsBuilder: BillingQueryParams,
    @JvmField val billingClientClass: Class<*>?,
    @JvmField val queryMethod: Method?,
) {
    @JvmField
    var billingClient: Any? = null

    /** The query for [productIds], or null when none can be built. */
    fun buildQueryParams(type: SkuType, productIds: List<String>): Any? = paramsBuilder.build(type, productIds)
}
