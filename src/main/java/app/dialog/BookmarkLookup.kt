package app.dialog

import app.data.BookmarkDao
import app.data.BookmarkEntity
import startup.AppInitializer

/**
 * The signed-in user's bookmark with this url, or null (the tool menu's bookmark row). Kept out
 * of BookmarkDao so the database layer doesn't reach the app's start-up code.
 */
fun BookmarkDao.findByUrl(url: String): BookmarkEntity? = findByUrl(url, AppInitializer.getUserId())
