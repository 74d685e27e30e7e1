package app.drama

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.data.DramaPlaying
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.drama.DramaCollectVM

/** Fills the favourites list with the collected dramas of the dramaplaying table, newest first. */
fun DramaCollectVM.loadCollections() {
    val db = BrowserDB.getInstance().openHelper.readableDatabase
    val list = ArrayList<ShortPlay>()
    db.query(
        "select dramaId, title, cover, totalEp from dramaplaying where collect = ? order by updateTime desc",
        arrayOf<Any?>(1)
    ).use { cursor ->
        while (cursor.moveToNext()) {
            list.add(ShortPlay(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), null))
        }
    }
    dramaList.postValue(list)
}

/** Marks [item] collected or not (adding its row when the drama has none), then reloads the list. */
fun DramaCollectVM.saveDramaCollect(item: DramaPlaying, favorite: Boolean) {
    val db = BrowserDB.getInstance().openHelper.writableDatabase
    val now = System.currentTimeMillis()
    val values = ContentValues()
    values.put("collect", if (favorite) 1 else 0)
    values.put("updateTime", now)
    val updated = db.update("dramaplaying", SQLiteDatabase.CONFLICT_NONE, values, "dramaId = ?", arrayOf<Any?>(item.dramaId))
    if (updated == 0) {
        values.put("dramaId", item.dramaId)
        values.put("playing", item.playing)
        values.put("type", item.type)
        values.put("category", item.category)
        values.put("totalEp", item.totalEp)
        values.put("title", item.title)
        values.put("cover", item.cover)
        values.put("language", item.language)
        values.put("updated", item.updated)
        db.insert("dramaplaying", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
    loadCollections()
}
