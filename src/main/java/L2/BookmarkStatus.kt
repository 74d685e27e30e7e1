package L2

import app.api.model.ShortcutItem
import app.data.NaviData
import startup.AppInitializer

/** Turns the home-page shortcuts that the sync server sends into local navidata rows. */
object BookmarkStatus {
    /** The local shortcut for [item], owned by the signed-in user and marked as uploaded. */
    @JvmStatic
    fun toNaviData(item: ShortcutItem): NaviData {
        val navi = NaviData()
        navi.setUuid(item.uuid ?: java.util.UUID.randomUUID().toString())
        navi.setName(item.name ?: "")
        navi.setUrl(item.url ?: "")
        navi.backgroundColorType = item.iconBgColor
        navi.uin = AppInitializer.getUserId()
        navi.uploadStatus = 1
        return navi
    }
}
