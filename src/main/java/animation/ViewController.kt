package animation

/** Something whose running animation [AnimationCallback] (kind 0) reports as finished. */
interface ViewController {
    fun finishAnimation()
}
