package app.api.model

import app.data.NewsArticle
import com.google.gson.annotations.SerializedName

/**
 * Today's today-in-history article; news is null when the key is absent.
 */
class CurrentHistoryResponse {
    @SerializedName("news")
    val news: NewsArticle? = null
}
