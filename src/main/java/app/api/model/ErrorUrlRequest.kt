package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * 上报错误网址: a page that failed to load.
 */
class ErrorUrlRequest(@field:SerializedName("url") private val url: String)
