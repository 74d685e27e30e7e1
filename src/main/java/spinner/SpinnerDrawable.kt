package spinner

/**
 * The animation state of a loading spinner: each cycle grows the arc's end, then its start, and
 * turns it by a fifth of a circle; [rotationCount] counts finished cycles, [finishing] asks the
 * next cycle end to restart the animation.
 */
class SpinnerDrawable {
    @JvmField var finishing = false
    @JvmField var rotationCount = 0f

    /** Sets [ring] to its state at [interpolatedTime] (0..1) of the current cycle. */
    fun applyTransformation(interpolatedTime: Float, ring: SpinnerRing, lastFrame: Boolean) {
        val t = interpolatedTime.coerceIn(0f, 1f)
        val growth = MAX_ARC
        if (t < 0.5f) {
            ring.endTrim = ring.startingEndTrim + growth * (t / 0.5f)
            ring.startTrim = ring.startingStartTrim
        } else {
            ring.endTrim = ring.startingStartTrim + growth
            ring.startTrim = ring.startingStartTrim + growth * ((t - 0.5f) / 0.5f)
        }
        ring.rotation = ring.startingRotation + 0.20999998f * t
        if (lastFrame) {
            ring.startTrim = ring.startTrim % 1f
            ring.endTrim = ring.endTrim % 1f
        }
    }

    private companion object {
        const val MAX_ARC = 0.8f
    }
}
