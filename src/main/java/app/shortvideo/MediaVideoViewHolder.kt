/*
 * Plays a short video through a PlayHelper that playerLazy creates on first use and that is shown
 * in playerView, with the shared controls in ctrl. bind attaches the progress listener and the
 * seek bar. The playback overrides turn the base class operations into calls on that model.
 */
package app.shortvideo

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.analytics3.EventReporter
import app.browser.work.PlayHelper
import app.startup2.ActionInvoker
import app.player.ProgressCallback
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoBinding
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoMediaBinding
import java.util.Objects

class MediaVideoViewHolder(parent: ViewGroup) : BaseVideoViewHolder(
    ItemShortVideoMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    /**
     * Recorded by pausePlayback and read by resumePlayback; it is null until the first pause, and
     * resume treats null like false.
     */
    var wasPlayingBefore: Boolean? = null

    val ctrl: ItemShortVideoBinding = (viewBinding as ItemShortVideoMediaBinding).ctrl
    val playerView: PlayerView = (viewBinding as ItemShortVideoMediaBinding).player

    /** The same view, as the lazy player builder reads it. */
    val playerContainer: PlayerView
        get() = playerView

    val playerListener = ProgressCallback(this, 15)

    /**
     * Built on the first getPlayerModel() call, which casts the result to PlayHelper.
     */
    val playerLazy = lazy<Any?>(ActionInvoker(this, 4))

    init {
        ctrl.playIcon.visibility = View.INVISIBLE
        // The built-in controller is off; the overlay in ctrl supplies the controls.
        playerView.useController = false
    }

    override fun bind(item: ShortVideoItem) {
        super.bindItem(item)
        getPlayerModel().progressListener = playerListener
        ctrl.seek.setOnSeekBarChangeListener(SeekBarListener(this))
    }

    override fun getBinding(): ItemShortVideoBinding = ctrl

    override fun pausePlayback() {
        currentItem()
        // A video that is still loading counts as playing, so it resumes after the pause.
        wasPlayingBefore = playing.value!! || loading.value!!
        getPlayerModel().pauseOrDefer()
    }

    override fun startPlayback() {
        val item = currentItem() ?: return
        val url = item.detail.videoUrl
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            Objects.toString(uri)
            val playerModel = getPlayerModel()
            // On a new uri the model is stopped and marked needsPrepare before the uri changes.
            // Seeks made meanwhile are stored rather than sent.
            if (uri != playerModel.mediaUri) {
                playerModel.needsPrepare = true
                playerModel.player?.stop()
            }
            playerModel.playWhenReady = true
            playerModel.mediaUri = uri
            // The play event is logged once per bind cycle; resetPlayback re-arms firstBind.
            if (firstBind) {
                firstBind = false
                EventReporter.logEvent("short_play", null)
            }
            getPlayerModel().preparePlayer()
        }
    }

    override fun resumePlayback() {
        currentItem()
        // Pauses first; only a true wasPlayingBefore resumes, while null or false leaves playback
        // paused.
        getPlayerModel().pauseOrDefer()
        if (wasPlayingBefore != true) {
            getPlayerModel().pauseOrDefer()
        } else {
            getPlayerModel().resume()
        }
    }

    override fun resetPlayback() {
        firstBind = true
        // Releases the player, then returns the cover, the controls and the bar theme to their
        // initial state.
        getPlayerModel().release()
        showingCover.value = true
        controlsShown.value = false
        updateProgressTheme(true)
    }

    override fun togglePlayback() {
        // While loading, a tap starts playback again only when the model's uri differs from the
        // item's (including an item with no url while the model holds one); otherwise it returns
        // and waits.
        if (loading.value!!) {
            val item = currentItem()
            var currentUri: Uri? = null
            if (item != null) {
                val url = item.detail.videoUrl
                if (!url.isNullOrEmpty()) {
                    currentUri = Uri.parse(url)
                }
            }
            if (getPlayerModel().mediaUri != currentUri) {
                startPlayback()
            }
            return
        }
        // Once loaded, a tap shows the controls and pauses or resumes according to playing.
        controlsShown.value = true
        if (playing.value!!) {
            getPlayerModel().pauseOrDefer()
        } else {
            getPlayerModel().resume()
        }
    }

    fun getPlayerModel(): PlayHelper {
        return playerLazy.value as PlayHelper
    }
}
