package animation

/**
 * One frame of a keyframed animation value, as a value callback reads it: the keyframe's start
 * and end frames and values and the progress through it (linear, interpolated) and through the
 * whole animation. One instance is reused for every frame.
 */
class FrameInfo(@JvmField val kind: Int) {
    var startFrame = 0f
    var endFrame = 0f
    var startValue: Any? = null
    var endValue: Any? = null
    var linearProgress = 0f
    var interpolatedProgress = 0f
    var overallProgress = 0f
}
