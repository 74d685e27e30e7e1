/*
 * Request body for category news: a category id (default 0) and a token.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class CategoryNewsRequest {
    @SerializedName("category_id")
    var categoryId: Long = 0

    @SerializedName("token")
    var token: String? = null
}
