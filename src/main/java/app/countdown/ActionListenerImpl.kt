package app.countdown

/** The listener of a countdown view; its [host] is told when the countdown is over. */
class ActionListenerImpl(@JvmField val host: Host) {

    /** Whoever waits for the countdown. */
    fun interface Host {
        fun onCountDownFinished()
    }
}
