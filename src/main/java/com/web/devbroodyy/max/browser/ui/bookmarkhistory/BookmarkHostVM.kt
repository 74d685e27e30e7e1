package com.web.devbroodyy.max.browser.ui.bookmarkhistory

import androidx.lifecycle.ViewModel

/** The bookmark screen's state across re-creation: the tab shown (0 bookmarks, 1 history). */
class BookmarkHostVM : ViewModel() {
    var tab: Int = -1
}
