package animvalue

/** A value that an animation carries from frame to frame; [value] is the current one. */
open class AnimatedValue(@JvmField var value: Any? = null)
