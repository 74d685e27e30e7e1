package rewardui

/** The screen that asked for a rewarded ad: whether it is closing, a way to run work on it, and its reward state. */
interface RewardHost {
    fun isClosing(): Boolean

    fun runTask(task: Runnable)

    /** 0 while the reward ad is on screen; the host's own values otherwise. */
    var rewardState: Int
}
