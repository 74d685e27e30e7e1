/*
 * Updates one BaseVideoViewHolder's binding from a value passed in, with kind choosing which views
 * react and how p1 is cast, Boolean in most kinds and a nullable String for the title. Kinds 0 and
 * 2 switch pairs of views together, and kinds 3, 4 and 7 drive loading, playing and like
 * animations. Kind 5 acts only while controls are shown: it posts a delayed action and swaps the
 * play or pause animation. Kind 6 toggles playback and is the only kind that returns true instead
 * of Unit.
 */
package app.shortvideo

import android.view.View
import animation.AnimationCallback
import app.util2.AppUtils
import com.web.devbroodyy.max.browser.R
import tasks.PostedAction

class ShortViewHolderUpdater(
    private val holder: BaseVideoViewHolder,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val show = p1 as Boolean
                val vis = if (show) View.VISIBLE else View.GONE
                // The info panel and its mask always share one visibility.
                holder.getBinding().llInfo.visibility = vis
                holder.getBinding().ivInfoMask.visibility = vis
            }
            1 -> {
                val title = p1 as String?
                holder.getBinding().title.text = title
            }
            2 -> {
                val show = p1 as Boolean
                val vis = if (show) View.VISIBLE else View.GONE
                // Cover and picture are shown or hidden together.
                holder.getBinding().ivCover.visibility = vis
                holder.getBinding().ivPic.visibility = vis
            }
            3 -> {
                val loading = p1 as Boolean?
                holder.getBinding().lotLoading.visibility = if (loading == true) View.VISIBLE else View.GONE
                // The seek bar shows exactly when loading is false, opposite to the loading
                // animation.
                holder.getBinding().seek.visibility = if (!loading!!) View.VISIBLE else View.GONE
            }
            4 -> {
                val playing = p1 as Boolean?
                holder.getBinding().lotPlaying.visibility = if (playing == true) View.VISIBLE else View.GONE
            }
            5 -> {
                val playing = p1 as Boolean
                val controls = holder.controlsShown.value as Boolean
                // When controls are hidden, a play-state change leaves every view untouched.
                if (controls) {
                    holder.getBinding().root
                        .postDelayed(
                            PostedAction(holder, 5),
                            300L
                        )
                    val lotPlaying = holder.getBinding().lotPlaying
                    if (playing) {
                        // Playing attaches AnimationCallback kind 2; pausing removes all listeners
                        // first so that callback does not fire for the pause animation.
                        lotPlaying.setAnimation(R.raw.short_play)
                        lotPlaying.addAnimatorListener(
                            AnimationCallback(holder, 2)
                        )
                    } else {
                        lotPlaying.removeAllAnimatorListeners()
                        lotPlaying.setAnimation(R.raw.short_pause)
                    }
                    AppUtils.stopAnimation(lotPlaying)
                }
            }
            6 -> {
                holder.togglePlayback()
                // true is returned here, unlike every other kind, which returns Unit.
                return true
            }
            7 -> {
                val start = p1 as Boolean?
                holder.getBinding().ivLike.visibility = if (start == true) View.GONE else View.VISIBLE
                // Starting hides the static like icon and shows the animation; otherwise the icon
                // returns and the animation becomes invisible, keeping its space.
                holder.getBinding().likeAnimation.visibility = if (start == true) View.VISIBLE else View.INVISIBLE
                val likeAnimation = holder.getBinding().likeAnimation
                if (start == true) {
                    likeAnimation.visibility = View.VISIBLE
                    // Progress 1.0 shows the final frame at once without playing the animation.
                    likeAnimation.progress = 1.0f
                } else {
                    likeAnimation.visibility = View.INVISIBLE
                }
            }
            else -> {
                // Kind 8 and any higher kind land here; false leaves the like animation as it is.
                val play = p1 as Boolean
                if (play) {
                    holder.getBinding().likeAnimation.playAnimation()
                }
            }
        }
        return Unit
    }
}
