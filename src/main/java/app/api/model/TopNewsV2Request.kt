/*
 * Request body for the newer top news call: only a token.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class TopNewsV2Request {
    @SerializedName("token")
    var token: String? = null
}
