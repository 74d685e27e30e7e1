package app.drama

import android.view.View
import app.data.DramaState
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.PSSDK
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/**
 * The drama player's observers of its view model. Kind 2: the fetched drama (null: unknown id,
 * the page closes). 3: the drama (texts, and the SDK player fragment). 4: the episode. 5: whether
 * it is collected. 6: the cover. 7: the watch state, after which the ads are shown.
 */
class DetailCallback(private val activity: DramaDetailActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val binding = activity.binding
        when (kind) {
            2 -> {
                if (p1 == null) activity.finish() else activity.shortPlay = p1 as ShortPlay
            }
            3 -> {
                val play = p1 as ShortPlay
                activity.shortPlay = play
                binding.titleText.text = play.title
                binding.descriptionText.text = play.desc
                if (activity.playerFragment == null) {
                    val fragment = PSSDK.createDetailFragment(play, EpisodeUnlockListener(activity))
                    activity.supportFragmentManager.beginTransaction()
                        .replace(binding.controlsContainer.id, fragment)
                        .commitAllowingStateLoss()
                    activity.playerFragment = fragment
                }
                activity.playerFragment?.startPlay()
            }
            4 -> {
                val episode = p1 as Int
                activity.episodeIndex = episode
                // The SDK player moves to the episode (the one stored for a reopened drama).
                activity.playerFragment?.let { if (it.episode != episode) it.startPlayIndex(episode) }
                // The episode plays from its start: the seek bar and the time run from 0.
                activity.countdownJob?.cancel()
                activity.startCountdown(0L)
                val total = activity.shortPlay?.total ?: 0
                binding.episodeText.text = if (total > 0) "$episode/$total" else episode.toString()
            }
            5 -> binding.likeLayout.isSelected = p1 == true
            6 -> {
                val url = p1 as String?
                if (!url.isNullOrEmpty()) {
                    try {
                        Glide.with(binding.coverImage).load(url).into(binding.coverImage)
                    } catch (ignored: Throwable) {
                    }
                }
            }
            else -> {
                activity.adConfig = p1 as DramaState?
                activity.showNativeAd(false)
                activity.showBanner(false)
            }
        }
    }
}
