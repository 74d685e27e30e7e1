package L4

import app.api.model.BrowsingHistoryItem
import app.bookmark.ui.DeleteStatus
import app.data.PageRecord
import startup.AppInitializer

/** Turns the browsing history that the sync server sends into local webhistory rows. */
object HistoryConverter {
    /** The local row for [item], owned by the signed-in user and stamped with [lastSync]. */
    @JvmStatic
    fun toPageRecord(item: BrowsingHistoryItem, lastSync: Long): PageRecord {
        val record = PageRecord()
        record.uin = AppInitializer.getUserId()
        record.url = item.url ?: ""
        record.name = item.title ?: ""
        record.firstName = record.name.take(1)
        record.createTime = item.createTime
        record.deleteStatus = DeleteStatus.values().getOrElse(item.deleteStatus) { DeleteStatus.EXIST }
        record.updateTime = lastSync
        return record
    }
}
