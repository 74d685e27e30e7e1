package app.data

import com.google.gson.annotations.SerializedName

/**
 * A news, today-in-history or short-video article as the server sends it. The keys are the
 * columns of the news_detail table (browser/db/schema/BrowserDbSchemaDelegate.java), which stores
 * the same rows.
 */
class NewsArticle : ListItem {
    @SerializedName("news_id")
    var newsId: Long = 0

    @SerializedName("publish_time")
    var publishTime: Long = 0

    @SerializedName("news_link")
    var newsLink: String? = null

    @SerializedName("news_caption")
    var newsCaption: String? = null

    @SerializedName("news_cover")
    var newsCover: String? = null

    @SerializedName("video_url")
    var videoUrl: String? = null

    @SerializedName("content")
    var content: String? = null

    /** The article's badge as the server marks it: 3 hot, 4 new (not stored in news_detail). */
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("media_id")
    var mediaId: Long = 0

    @SerializedName("media_name")
    var mediaName: String? = null

    @SerializedName("media_icon")
    var mediaIcon: String? = null

    /**
     * 3 is a video, 4 a gallery.
     */
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("voice_url")
    var voiceUrl: String? = null

    @SerializedName("web_view")
    var webView: Int = 0

    @SerializedName("src_image_wh")
    var srcImageWh: String? = null

    @SerializedName("read")
    var read: Boolean = false

    @SerializedName("date")
    var date: String? = null

    @SerializedName("date_index")
    var dateIndex: Long? = null

    @SerializedName("duration")
    var duration: Long? = null

    @SerializedName("like_count")
    var likeCount: Int? = null

    /** The id of the article's news category (the header shows its name). */
    @SerializedName("category_id")
    var category: Long? = null

    /** A feed row of an article (0). */
    override val itemType: Int
        get() = 0

    // The names that the screens read the columns by.

    val id: Long
        get() = newsId

    val title: String?
        get() = newsCaption

    fun title(): String? = newsCaption

    val url: String?
        get() = newsLink

    fun url(): String? = newsLink

    val source: String?
        get() = mediaName

    val iconUrl: String?
        get() = mediaIcon

    /** The cover image, "" when there is none. */
    val coverUrl: String
        get() = newsCover ?: ""

    val imageUrl: String
        get() = newsCover ?: ""

    fun imageUrl(): String? = newsCover

    /** The line under the title: the article's source (its body is [content]). */
    val subtitle: String?
        get() = mediaName

    val isRead: Boolean
        get() = read

    /** Read articles are drawn dimmed. */
    val highlighted: Boolean
        get() = read

    fun markRead(read: Boolean) {
        this.read = read
    }

    /** The key that the today-in-history detail page opens an article by (NEWS_ID): its id. */
    val timestamp: Long
        get() = newsId

    fun date(): String? = date

    /** The time text of a today-in-history row (its date). */
    fun timeLabel(): String = date ?: ""

    /** The day key that decides whether the row's cached day is stale. */
    fun dateKey(): String = date ?: ""

    @Transient
    private var flagged: Boolean = false

    fun isFlagged(): Boolean = flagged

    fun setFlagged(flagged: Boolean) {
        this.flagged = flagged
    }

    /** Width over height of the source image ("w*h" in src_image_wh), null when unknown. */
    val imageRatio: Float?
        get() {
            val parts = srcImageWh?.split(Regex("[^0-9.]+"))?.filter { it.isNotEmpty() } ?: return null
            if (parts.size < 2) return null
            val w = parts[0].toFloatOrNull() ?: return null
            val h = parts[1].toFloatOrNull() ?: return null
            return if (h > 0f) w / h else null
        }

    val aspectRatio: Float?
        get() = imageRatio

    /** The source that published the article. */
    fun author(): String? = mediaName

    /** How long ago the article was published ("5 min. ago"), in the device's language; [publishTime] is in seconds. */
    fun timeAgo(context: android.content.Context): String = news.list.Formats.formatTime(publishTime, context)

    /** The cover image, null when there is none. */
    fun coverUrl(): String? = newsCover?.takeIf { it.isNotEmpty() }

    /** The kind of article (3 story, 4 long video). */
    fun mediaType(): Int = type

    /** Width over height of the cover, null when unknown. */
    fun aspectRatio(): Float? = imageRatio
}
