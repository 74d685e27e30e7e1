package app.shortvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.NewsArticle
import com.web.devbroodyy.max.browser.ui.video.ShortVideoVM

/**
 * An item of the short-video lists (the feed grid, the player pager, the creator page).
 */
abstract class ShortListItem

/**
 * What a pager page shows for one video: the creator icon, the cover and its width/height ratio,
 * the texts and the video address. [type] 3 is a video, 4 a gallery (both keep the picture when
 * there is no cover).
 */
class ShortVideoDetail(
    val mediaIconUrl: String?,
    val coverUrl: String,
    val type: Int,
    val ratio: Float?,
    val title: String?,
    val channelName: String?,
    val videoUrl: String?
)

/**
 * One short video, made from a server record. Holds the like state shared by every screen that
 * shows it; a like toggled here is broadcast through [ShortEvents.itemState] to the other copies
 * of the same video.
 */
class ShortVideoItem(val video: Video) : ShortListItem() {

    constructor(article: NewsArticle) : this(Video(article))

    /** The record as the lists read it. */
    class Video(val article: NewsArticle) {
        val id: String = article.newsId.toString()
        val mediaId: Long get() = article.mediaId
        fun coverUrl(): String? = article.newsCover
        fun title(): String? = article.newsCaption
    }

    val detail = ShortVideoDetail(
        mediaIconUrl = video.article.mediaIcon,
        coverUrl = video.article.newsCover.orEmpty(),
        type = video.article.type,
        ratio = parseRatio(video.article.srcImageWh),
        title = video.article.newsCaption,
        channelName = video.article.mediaName,
        videoUrl = video.article.videoUrl
    )

    /** The view model of the list that holds this item; the grid reads it to save its state. */
    var viewModel: ShortVideoVM? = null

    /** Index of this item in its list. */
    var position: Int = 0

    /** The list this item is shown in, when that list has no view model (a feed row's grid). */
    var siblings: List<ShortListItem>? = null

    private var likeCount: Int = video.article.likeCount ?: 0

    /** Whether the user likes this video. */
    val likeState = MutableLiveData(false)

    /** Emits true once when a like is added, to play the like animation. */
    val likeCountState = MutableLiveData(false)

    /** The like count as shown under the like button. */
    val sourceState = MutableLiveData<String?>(likeCount.toString())

    val likesLive: LiveData<Boolean> get() = likeState
    val playingState: LiveData<String?> get() = sourceState
    val commentsLive: LiveData<Boolean> get() = likeCountState

    /** Toggles the like (button, double tap) and tells the other copies of this video. */
    fun performAction() {
        val liked = likeState.value != true
        updateState(liked)
        if (liked) {
            likeCountState.value = true
        }
        ShortEvents.itemState.value = Pair(video.id, liked)
    }

    /** Sets the like state, as a broadcast from another copy of this video does. */
    fun updateState(liked: Boolean) {
        if (likeState.value == liked) return
        likeCount = (likeCount + if (liked) 1 else -1).coerceAtLeast(0)
        likeState.value = liked
        sourceState.value = likeCount.toString()
    }

    companion object {
        /** "720x1280" (or "720*1280", "720,1280") gives 0.5625; anything else gives null. */
        @JvmStatic
        fun parseRatio(wh: String?): Float? {
            val parts = wh?.split('x', 'X', '*', ',')?.mapNotNull { it.trim().toFloatOrNull() } ?: return null
            if (parts.size != 2 || parts[0] <= 0f || parts[1] <= 0f) return null
            return parts[0] / parts[1]
        }
    }
}
