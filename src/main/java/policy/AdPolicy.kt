package policy

/** The ad policy of the mediation SDK: [restricted] keeps the cached network-6 units out of the loads once an ad was shown. */
object AdPolicy {
    @JvmField
    var restricted: Boolean = false

    fun isRestricted(): Boolean = restricted
}
