/*
 * Plain mutable holder for one article's fields. Every field has a default, so an instance can be
 * built empty and then filled one field at a time; the nullable fields stay null until they are
 * set.
 */
package app.data

/** A news article kept for reading (table news_detail): one row per news_id. */
class NewsDetail {
    var newsId: Long = 0
    var publishTime: Long = 0
    var newsLink: String? = null
    var newsCaption: String? = null
    var newsCover: String? = null
    var videoUrl: String? = null
    var content: String? = null
    var mediaId: Long = 0
    var mediaName: String? = null
    var mediaIcon: String? = null
    var type: Int = 0
    var voiceUrl: String? = null
    var webView: Int = 0
    var srcImageWh: String? = null
    var read: Boolean = false
    var date: String? = null
    var dateIndex: Long? = null
    var duration: Long? = null
    var likeCount: Int? = null
}
