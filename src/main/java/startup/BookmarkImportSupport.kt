package startup

import app.data.BookmarkDao

// What the first-run bookmark import in AppInitializer numbers the imported bookmarks from.

/**
 * How many bookmarks and folders the signed-in user already has at the top level; imported
 * bookmarks are numbered on from there.
 */
fun rootBookmarkCount(dao: BookmarkDao): Int = dao.getChildren(AppInitializer.getUserId(), "").size
