package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * A home-screen shortcut (navidata row) as sync sends and receives it.
 */
class ShortcutItem {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("icon_bg_color")
    var iconBgColor: Int = 0

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("type")
    var type: Int = 0
}
