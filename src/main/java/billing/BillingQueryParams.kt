package billing

/** Builds the query of a billing product lookup: the product ids of one [SkuType]. */
fun interface BillingQueryParams {
    fun build(type: SkuType, productIds: List<String>): Any?
}
