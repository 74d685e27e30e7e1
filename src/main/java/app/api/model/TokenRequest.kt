/*
 * Open request body carrying one optional token under the key token.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

open class TokenRequest(token: String? = null) {
    @SerializedName("token")
    private var token: String? = token
}
