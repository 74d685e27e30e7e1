package feature

/** Screen-state tracking switch; off unless a build turns it on. */
object FeatureCheck {
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
