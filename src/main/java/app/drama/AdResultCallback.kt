package app.drama

import app.download.DownloadActionLambda
import app.nav.NaviItem
import ads.AdCloseCallback
import rewardui.RewardAdCallback
import app.ui.base.BaseDialogFragment
import com.bytedance.sdk.shortplay.api.PSSDK
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/**
 * The end of the ad that unlocks a locked episode: the unlock prompt closes and, once the player
 * screen is resumed, the episode is unlocked and plays (the same step as without an ad). A rewarded
 * ad tells it [onDismiss]; an interstitial shown in its place (AdEventRelay) closes the prompt and
 * runs the same unlock as its [action] with its [payload].
 */
class AdResultCallback(
    private val player: DramaDetailActivity,
    private val prompt: BaseDialogFragment<*, *>,
    private val listener: PSSDK.ShortPlayBlockResultListener,
    private val unlockState: UnlockState
) : RewardAdCallback(player, prompt, listener, unlockState), AdCloseCallback, NaviItem {

    override fun onDismiss() {
        unlockState.pending = false
        if (!player.isFinishing && !player.isDestroyed) {
            prompt.dismissAllowingStateLoss()
        }
        player.runOnResume { DownloadActionLambda(listener, player, unlockState, 8).invoke() }
    }
}
