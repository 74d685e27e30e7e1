package app.drama

import app.download.DownloadActionLambda
import app.nav.NaviItem
import app.ui.base.BaseDialogFragment
import com.bytedance.sdk.shortplay.api.PSSDK
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/**
 * The end of the ad that unlocks a locked episode: the unlock prompt closes and, once the player
 * screen is resumed, the episode is unlocked and plays (the same step as without an ad).
 */
class AdResultCallback(
    private val activity: DramaDetailActivity,
    private val dialog: BaseDialogFragment<*, *>,
    private val listener: PSSDK.ShortPlayBlockResultListener,
    private val unlockState: UnlockState
) : NaviItem {

    override fun onDismiss() {
        unlockState.pending = false
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.dismissAllowingStateLoss()
        }
        activity.runOnResume { DownloadActionLambda(listener, activity, unlockState, 8).invoke() }
    }
}
