/*
 * Answer to the news recommendation call: a list of articles plus a private token string, which
 * Gson still fills.
 */
package app.api.model

import app.data.NewsArticle
import com.google.gson.annotations.SerializedName

class TrendRecordsResponse {
    @SerializedName("records")
    val records: ArrayList<NewsArticle>? = null

    @SerializedName("token")
    private var token: String? = null
}
