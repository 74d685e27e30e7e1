package app.guide

import android.view.View

/**
 * What a feature guide points at: the [target] view, the [title] shown beside it and the
 * [buttonText] of its "got it" button. The styling fields keep the short names the callers set:
 * [g] the dim colour, [c] the dim alpha, [i] the ring colour, [h] the title colour, [j] the button
 * text colour, [k] the button colour (colour resources, 0 for the default), [l] whether the target
 * shows through, [m] whether a tap outside the ring also closes the guide, [d] the ring's margin
 * around the target in dp.
 */
class GuideTarget(val title: CharSequence, val target: View, val buttonText: CharSequence) {
    @JvmField var g = 0
    @JvmField var c = 0.8f
    @JvmField var l = true
    @JvmField var m = true
    @JvmField var i = 0
    @JvmField var h = 0
    @JvmField var j = 0
    @JvmField var k = 0
    @JvmField var d = 24
}
