package k5

/** A view that forwards its animation progress to [B0]. */
class f_2(@JvmField val B0: N3.i_2)
