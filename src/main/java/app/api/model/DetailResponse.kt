/*
 * Answer to the history detail lookups: one NewsArticle under info.
 */
package app.api.model

import app.data.NewsArticle
import com.google.gson.annotations.SerializedName

class DetailResponse {
    @SerializedName("info")
    val info: NewsArticle? = null
}
