/*
 * Answer listing promotion positions, each decoded as a NewsItem.
 */
package app.api.model

import app.news.item.NewsItem
import com.google.gson.annotations.SerializedName

class PromotionPositionResponse {
    @SerializedName("list")
    val list: ArrayList<NewsItem>? = null
}
