/*
 * Plays a short video in a web view page, driven through a ShortPlayerDelegate that ytLazy creates
 * on first use. startPlayback loads an HTML template for a new uri and otherwise asks the delegate
 * to play. Pause, resume, reset and toggle map onto the delegate's play and pause commands. When
 * the web view leaves its window, the holder is marked ready and the cover is shown again.
 */
package app.shortvideo

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics3.EventReporter
import app.data.IndexedAction
import app.startup2.ActionDispatcher as FeedAction
import app.startup2.FunctionObserver as FunctionAdapter
import app.player.ProgressCallback
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoBinding
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoYtBinding
import java.net.URLEncoder
import java.util.Objects

class YtVideoViewHolder(parent: ViewGroup) : BaseVideoViewHolder(
    ItemShortVideoYtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    var wasPlayingBefore: Boolean? = null

    val ctrl: ItemShortVideoBinding = (viewBinding as ItemShortVideoYtBinding).ctrl

    /**
     * Set to true on unbind and whenever the web view leaves its window.
     */
    var ytReady = true

    val ytListener = ProgressCallback(this, 16)
    val ytLazy = lazy(YtCallback(0, this))

    init {
        (viewBinding as ItemShortVideoYtBinding).webview.setBackgroundPlaybackEnabled(true)
        (viewBinding as ItemShortVideoYtBinding).webview.setOnDetachedWindowListener { YtCallback(1, this).invoke() }
    }

    override fun unbind() {
        ytReady = true
        super.unbind()
    }

    override fun bind(item: ShortVideoItem) {
        super.bindItem(item)
        // This holder adds a second showingCover observer on top of the one bindItem attaches.
        showingCover.observe(this, FunctionAdapter(FeedAction(this, 7)))
        getYtModel().progressListener = ytListener
        ctrl.seek.setOnSeekBarChangeListener(SeekBarListener(this))
    }

    override fun getBinding(): ItemShortVideoBinding = ctrl

    override fun pausePlayback() {
        currentItem()
        // A video that is still loading counts as playing, so resumePlayback plays it again.
        wasPlayingBefore = playing.value!! || loading.value!!
        getYtModel().pause(IndexedAction(17))
    }

    override fun startPlayback() {
        val item = currentItem() ?: return
        val url = item.detail.videoUrl
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            Objects.toString(uri)
            val ytModel = getYtModel()
            // Only a changed uri forces a page reload, but pendingCommand is cleared on every
            // start.
            if (uri != ytModel.uri) {
                ytModel.needsReload = true
            }
            ytModel.playWhenReady = true
            ytModel.pendingCommand = null
            ytModel.uri = uri
            if (firstBind) {
                firstBind = false
                EventReporter.logEvent("short_play", null)
            }
            val ytModel2 = getYtModel()
            ytModel2.uri?.let { ytUri ->
                if (ytModel2.needsReload) {
                    // The template's {{videoId}} placeholder gets the URL-encoded last path
                    // segment of the uri. The page is loaded with a YouTube base URL, and
                    // needsReload is cleared so that the next start on the same uri only sends
                    // play.
                    val inputStream = ytModel2.context.resources.assets.open("video_template.html")
                    val htmlContent = inputStream.bufferedReader().use { reader ->
                        reader.readText().replace("{{videoId}}", URLEncoder.encode(ytUri.lastPathSegment.toString(), "UTF-8"))
                    }
                    ytModel2.onPageReload()
                    ytModel2.webView.loadDataWithBaseURL("https://www.youtube.com/assets", htmlContent, "text/html", "utf-8", null)
                    ytUri.toString()
                    ytModel2.needsReload = false
                } else {
                    ytModel2.play(FeedAction(ytUri, 11))
                }
            }
        }
    }

    override fun resumePlayback() {
        currentItem()
        // Only a true wasPlayingBefore plays; null or false pauses.
        if (wasPlayingBefore != true) {
            getYtModel().pause(IndexedAction(15))
        } else {
            getYtModel().play(IndexedAction(16))
        }
    }

    override fun resetPlayback() {
        firstBind = true
        // Unlike the media holder, reset only pauses the page and releases nothing.
        getYtModel().pause(IndexedAction(18))
        showingCover.value = true
        controlsShown.value = false
        updateProgressTheme(true)
    }

    override fun togglePlayback() {
        // While loading, a tap starts playback again only when the delegate's uri differs from the
        // item's. Once loaded, a tap shows the controls and either pauses (recording
        // wasPlayingBefore) or plays.
        if (loading.value!!) {
            val item = currentItem()
            var currentUri: Uri? = null
            if (item != null) {
                val url = item.detail.videoUrl
                if (!url.isNullOrEmpty()) {
                    currentUri = Uri.parse(url)
                }
            }
            if (getYtModel().uri != currentUri) {
                startPlayback()
            }
            return
        }
        controlsShown.value = true
        if (playing.value!!) {
            pausePlayback()
        } else {
            getYtModel().play(IndexedAction(19))
        }
    }

    fun getYtModel(): ShortPlayerDelegate {
        return ytLazy.value as ShortPlayerDelegate
    }

    companion object {
        const val FLAG = 0
        private val TAG: String = YtVideoViewHolder::class.java.simpleName
    }
}
