package app.dialog

import com.web.devbroodyy.max.browser.db.BrowserDB

// Looks up the bookmark for the url, then refreshes the tool dialog on the main thread.
suspend fun loadBrowserData(
    url: String,
    dialog: ToolDialog
) {
    val bookmarkDao = BrowserDB.getInstance().bookmarkDao()
    // A null result means the url has no bookmark, and the dialog shows the add option.
    val bookmark = bookmarkDao.findByUrl(url)

    updateToolDialog(bookmark, dialog)
}
