package app.data

import com.web.devbroodyy.max.browser.db.BrowserDB_Impl

/** Site icons (table quickicon); rows are written through [RoomWriteBlock] kind 18. */
class QuickIconDao(@JvmField val database: BrowserDB_Impl) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(12)
}
