/*
 * Page of news records returned by the history and short-video calls, along with source info and a
 * token.
 */
package app.api.model

import app.data.NewsArticle
import com.google.gson.annotations.SerializedName

class RecordsResponse(
    @SerializedName("media_info") val mediaInfo: WebsiteInfo?,
    records: ArrayList<NewsArticle>?,
    @SerializedName("token") val token: String?
) {
    @SerializedName("records")
    val records: List<NewsArticle>? = records
}
