package app.drama

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.data.DramaPlaying
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.drama.DramaCollectVM

/** Fills the favourites list with the collected dramas of the dramaplaying table, newest first. */
fun DramaCollectVM.loadCollections() {
    dramaList.postValue(readDramas(true))
}

/** The dramas of the dramaplaying table (only the collected ones when [collected]), newest first. */
fun readDramas(collected: Boolean): List<ShortPlay> {
    val db = BrowserDB.getInstance().openHelper.readableDatabase
    val list = ArrayList<ShortPlay>()
    db.query(
        "select dramaId, title, cover, totalEp from dramaplaying where collect >= ? order by updateTime desc",
        arrayOf<Any?>(if (collected) 1 else 0)
    ).use { cursor ->
        while (cursor.moveToNext()) {
            list.add(ShortPlay(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), null))
        }
    }
    return list
}

/** Records that [play] was watched up to [episode] now (the watch history), adding its row when it has none. */
fun saveDramaWatch(play: ShortPlay, episode: Int) {
    val db = BrowserDB.getInstance().openHelper.writableDatabase
    val values = ContentValues()
    values.put("playing", episode)
    values.put("updateTime", System.currentTimeMillis())
    if (db.update("dramaplaying", SQLiteDatabase.CONFLICT_NONE, values, "dramaId = ?", arrayOf<Any?>(play.id)) == 0) {
        values.put("dramaId", play.id)
        values.put("collect", 0)
        values.put("type", 0)
        values.put("updated", 0)
        values.put("totalEp", play.total)
        values.put("title", play.title)
        values.put("cover", play.coverImage)
        db.insert("dramaplaying", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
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
