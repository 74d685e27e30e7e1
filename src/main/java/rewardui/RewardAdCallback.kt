package rewardui

import androidx.fragment.app.DialogFragment

/**
 * What happens around a rewarded ad shown from a dialog: the [activity] that asked for it, the
 * [dialog] that offered it, and the [action] with its [payload] that runs once the ad closes.
 */
open class RewardAdCallback(
    @JvmField val activity: RewardHost,
    @JvmField val dialog: DialogFragment,
    @JvmField val action: Any?,
    @JvmField val payload: Any?,
) {
    /** The ad is gone without a reward: the offer dialog goes away too. */
    open fun onDismissed() {
        if (!activity.isClosing()) dialog.dismissAllowingStateLoss()
    }
}
