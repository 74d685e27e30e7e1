package app.drama

import androidx.room.util.performBlocking
import app.data.DatabaseQuery
import app.data.DbQueryFunction
import app.data.DramaPlaying
import app.data.EntityInsertAdapter
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.drama.DramaCollectVM

/** Fills the favourites list with the collected dramas of the dramaplaying table, newest first. */
fun DramaCollectVM.loadCollections() {
    dramaList.postValue(readDramas(true))
}

/** The dramas of the dramaplaying table (only the collected ones when [collected]), newest first. */
fun readDramas(collected: Boolean): List<ShortPlay> =
    (performBlocking(BrowserDB.getInstance(), true, false, DbQueryFunction(if (collected) 5 else 6)) as List<*>)
        .map { it as DramaPlaying; ShortPlay(it.dramaId, it.title, it.cover, it.totalEp, null) }

/**
 * Stores the dramaplaying row of drama [dramaId] ([row] when it has none) changed by [change], stamped now.
 * The read and the write share one write transaction, so a like and a watch saved at once both reach the row.
 */
private fun savePlaying(dramaId: Long, row: DramaPlaying, change: (DramaPlaying) -> Unit) {
    performBlocking(BrowserDB.getInstance(), false, true) {
        val saved = DatabaseQuery(dramaId, 2).invoke(it) as DramaPlaying? ?: row
        change(saved)
        saved.updateTime = System.currentTimeMillis()
        EntityInsertAdapter(2).insert(it, saved)
    }
}

/** Records that [play] was watched up to [episode] now (the watch history), adding its row when it has none. */
fun saveDramaWatch(play: ShortPlay, episode: Int) =
    savePlaying(play.id, DramaPlaying().apply { dramaId = play.id; totalEp = play.total; title = play.title; cover = play.coverImage }) { it.playing = episode }

/** Marks [item] collected or not (adding its row when the drama has none), then reloads the list. */
fun DramaCollectVM.saveDramaCollect(item: DramaPlaying, favorite: Boolean) {
    savePlaying(item.dramaId, item) { it.collect = if (favorite) 1 else 0 }
    loadCollections()
}
