package startup

import app.data.BookmarkDao
import com.bumptech.glide.d_2
import com.web.devbroodyy.max.browser.db.BrowserDB

// What the first-run bookmark import in AppInitializer reads the database through.

/** The database's holder: its get() opens the app's database (BrowserDB.get()). */
val BrowserDB.Companion.holder: BrowserDB.Companion
    get() = this

/**
 * How many bookmarks and folders the signed-in user already has at the top level; imported
 * bookmarks are numbered on from there.
 */
fun d_2.s(dao: BookmarkDao): Int = dao.getChildren(AppInitializer.getUserId(), "").size
