package app.shortvideo

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoBinding

/*
 * The short-video page's views under the names its holders read them by (the layout ids of the
 * original), mapped onto the views of the bindings.
 */

/** The picture of the video (the cover, or the round channel image without one). */
internal val ItemShortVideoBinding.ivPic: AppCompatImageView get() = thumbnail

/** The cover laid over the picture, sized to the video's ratio. */
internal val ItemShortVideoBinding.ivCover: AppCompatImageView get() = overlayIcon

/** The icon of the site the video comes from. */
internal val ItemShortVideoBinding.ivMediaSource: ImageView get() = pauseButton

/** The like icon, hidden while the like animation shows. */
internal val ItemShortVideoBinding.ivLike: ImageView get() = muteButton

/** The whole page takes the taps (play/pause) and double taps (like). */
internal val ItemShortVideoBinding.touch: View get() = root

/** The like, more and source buttons. */
internal val ItemShortVideoBinding.llLike: LinearLayout get() = leftControls
internal val ItemShortVideoBinding.llMore: LinearLayout get() = rightControls
internal val ItemShortVideoBinding.llMedia: LinearLayout get() = bottomBar

/** The info block (title, channel) and the shade under it, shown together. */
internal val ItemShortVideoBinding.llInfo: LinearLayout get() = infoContainer
internal val ItemShortVideoBinding.ivInfoMask: View get() = dividerBottom

/** The source line under the title. */
internal val ItemShortVideoBinding.title: TextView get() = descriptionText

/** The loading animation and the play/pause animation. */
internal val ItemShortVideoBinding.lotLoading: LottieAnimationView get() = commentAnimation
internal val ItemShortVideoBinding.lotPlaying: LottieAnimationView get() = shareAnimation

/** The playback time beside the seek bar. */
val ItemShortVideoBinding.currentTime: TextView get() = dateText
