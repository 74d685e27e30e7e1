/*
 * Request body listing news ids to exclude from recommendations, plus a token.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class NewsRecommendRequest(@field:SerializedName("filter_news_ids") private var filterNewsIds: ArrayList<Long>? = null) {
    @SerializedName("token")
    private var token: String? = null
}
