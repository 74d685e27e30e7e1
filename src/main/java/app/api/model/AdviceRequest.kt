/*
 * Request body for short-video advice: news ids to leave out, and a token.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class AdviceRequest(filterNewsIds: List<Long>? = null, token: String? = null) {
    @SerializedName("filter_news_ids")
    private var filterNewsIds: List<Long>? = filterNewsIds

    @SerializedName("token")
    private var token: String? = token
}
