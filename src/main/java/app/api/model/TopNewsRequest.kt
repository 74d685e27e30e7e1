/*
 * Top news request body: a token and an optional large value.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class TopNewsRequest {
    @SerializedName("token")
    var token: String? = null

    @SerializedName("large")
    var large: Int? = null
}
