/*
 * Request body for short-video media. The constructor takes the token first, then the media id.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class MediaSeekRequest(token: String? = null, mediaId: Long? = null) {
    @SerializedName("media_id")
    private var mediaId: Long? = mediaId

    @SerializedName("token")
    private var token: String? = token
}
