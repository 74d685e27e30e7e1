/*
 * Request body that carries a single URL under the key url.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class AdbErrorRequest(@field:SerializedName("url") private val url: String)
