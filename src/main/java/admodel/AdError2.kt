package admodel

/** An ad load or show failure: its message and whether it is final; [code] is -1 unless given. */
class AdError2 @JvmOverloads constructor(
    @JvmField val message: String?,
    @JvmField val fatal: Boolean,
    @JvmField val code: Int = -1
)
