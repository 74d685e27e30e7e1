/*
 * Request body naming one news id, which defaults to 0.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class NewsIdRequest(@field:SerializedName("news_id") var newsId: Long = 0)
