package app.api.model

import app.data.NewsArticle
import com.google.gson.annotations.SerializedName

/** The server's today-in-history pick: the one article it offers for the day. */
class HistoryTodayResponse {
    @SerializedName("news")
    var news: NewsArticle? = null
}
