package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One page of shortcut records newer than the requested start_time; total is the number of pages.
 */
class ShortcutBookmarkResponse {
    @SerializedName("items")
    val items: List<ShortcutItem>? = null

    @SerializedName("total")
    val total: Int = 0
}
