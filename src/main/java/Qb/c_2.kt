package Qb

/** The marker that stands for null inside a state flow's atomic slot. */
object c_2 {
    @JvmField
    val b: Any = Any()
}
