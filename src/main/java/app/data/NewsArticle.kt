package app.data

import com.google.gson.annotations.SerializedName

/**
 * A news, today-in-history or short-video article as the server sends it. The keys are the
 * columns of the news_detail table (browser/db/schema/BrowserDbSchemaDelegate.java), which stores
 * the same rows.
 */
class NewsArticle {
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
}
